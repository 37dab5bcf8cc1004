package com.branetix.game.thrift;

import java.util.Vector;

import org.apache.thrift.TException;

/**
 * 接口方法声明
 */
public interface MobileScoreApi$Iface {

    /**
     * @param header 接口公用请求头
     */
    public MSR_GetSetting getSetting(ApiHeader header) throws TException;

    /**
     * @param header 接口公用请求头
     * @param rIds 排行榜数组
     */
    public MSR_GetRank getRank(ApiHeader header, Vector rIds) throws TException;

    /**
     * @param header 接口公用请求头
     * @param data 分数信息
     * @param token 凭证
     * @param device 设备编号
     */
    public MSR_Submit submit(ApiHeader header, Vector data, int tag, String token, String device) throws TException;

    /**
     * @param header 接口公用请求头
     * @param rId 指定排行榜ID
     * @param latitude 纬度
     * @param longitude 经度
     * @param filter 返回数据时，是否过滤ID重复的条目
     */
    public MSR_GetNearby getNearby(ApiHeader header, int rId, String latitude, String longitude, int filter) throws TException;

    /**
     * @param header 接口公用请求头
     * @param id 指定排行榜ID
     * @param tops 前面的排名
     * @param arounds 自己的排名
     */
    public MSR_GetRanking getRanking(ApiHeader header, int id, int tops, int arounds) throws TException;

    /**
     * @param header 接口公用请求头
     * @param id 指定排行榜ID
     * @param page 要查看的页码
     * @param pageSize 每页数量
     */
    public MSR_GetRankingByPage getRankingByPage(ApiHeader header, int id, int page, int pageSize) throws TException;

    /**
     * 测试连接
     */
    public String test() throws TException;

}

package com.branetix.request;

/**
 * @category 请求的回调函数
 */
public interface RequestCallback {

	 /**
     * 请求失败的回调
     *
     * @param resultCode    返回码
     * @param errorMessage  错误信息
     */
    public void onError(int resultCode, String errorMessage);
    
    
    /**
     * 请求成功的回调
     * @param object     本次请求返回的结果数据
     */
    public void onSuccess(Object object);
    
}

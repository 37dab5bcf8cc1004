/*
 * Reads and writes leaderboard settings as XML. writeSettings emits a settings root with one
 * setting element per MSRE_GetSetting, holding its id as an attribute and four child elements, and
 * parseSettings reads that shape back into a Vector of MSRE_GetSetting. Both use Android's pull
 * parser and serializer and share the tag-name constants, so renaming a constant changes both
 * directions together.
 */
package com.branetix.game.service;

import android.util.Xml;

import com.branetix.game.thrift.MSRE_GetSetting;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 
 *  Android XML 解析模块：<br/>
 *  <ul><li>XmlPullParser</li><li>XmlSerializer</li></ul>
 */

public class XmlParserService {

	private static final String TAG_SETTINGS = "settings";
	private static final String TAG_SETTING = "setting";

	private static final String ATTR_ID = "id";
	private static final String TAG_RANKING_NAME = "rankingName";
	private static final String TAG_SCORE_NAME = "scoreName";
	private static final String TAG_SCORE_MAX = "scoreMax";
	private static final String TAG_SCORE_MIN = "scoreMin";

	/**
	 * 解析设置
	 * @param is
	 * @param encoding
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@SuppressWarnings({ "unchecked" })
	public static Vector parseSettings(InputStream is, String encoding) throws IOException,
			XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, encoding);

		// settings is created at START_DOCUMENT. setting holds the element being filled and is
		// null outside a setting element, so child tags found outside one are ignored.
		Vector settings = null;
		MSRE_GetSetting setting = null;

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
				case XmlPullParser.START_DOCUMENT: {// 文档开始，初始化Vector类型对象
					settings = new Vector();
					break;
				}
				case XmlPullParser.START_TAG: {
					String name = parser.getName();
					if (TAG_SETTING.equals(name)) {
						setting = new MSRE_GetSetting();
						// The id is read by attribute position, not by name, so it must be the
						// first attribute of setting, as writeSettings emits it; non-numeric text
						// throws NumberFormatException.
						setting.setId(Integer.parseInt(parser.getAttributeValue(0)));// 获取当前节点属性信息
					}
					// This guard stops child tags that appear outside a setting element from being
					// dereferenced on a null object.
					if (null != setting) {
						if (TAG_RANKING_NAME.equals(name)) {
							// 获取排行榜名称：节点的名称值
							setting.setRankingName(parser.nextText());
						}
						if (TAG_SCORE_NAME.equals(name)) {
							// 获取分数名称，节点的名称值
							setting.setScoreName(parser.nextText());
						}
						// nextText moves the parser onto the element's end tag, so the following
						// next() steps past it. Non-numeric text here or in scoreMin throws
						// NumberFormatException.
						if (TAG_SCORE_MAX.equals(name)) {
							// 获取排行榜最大分值，节点的名称值
							setting.setScoreMax(Integer.parseInt(parser.nextText()));
						}
						if (TAG_SCORE_MIN.equals(name)) {
							// 获取排行榜最小分值，节点的名称值
							setting.setScoreMin(Integer.parseInt(parser.nextText()));
						}
					}
					break;
				}
				case XmlPullParser.END_TAG: {
					// Closing a setting element appends the filled object and clears setting, so
					// each element yields one entry in document order; for example, two elements
					// with ids 1 and 2 give a Vector of size 2 with id 1 first.
					if (TAG_SETTING.equals(parser.getName())) {
						settings.add(setting);
						setting = null;
					}
					break;
				}
			}
			eventType = parser.next();
		}

		// START_DOCUMENT is the first event after setInput, so a document with no setting elements
		// still returns an empty Vector, not null.
		return settings;
	}

	public static void writeSettings(Vector vector, Writer writer, String encoding)
			throws IOException {
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(writer);
		// The declaration carries the given encoding and standalone="yes"; the writer must already
		// encode with that same charset.
		serializer.startDocument(encoding, true);

		serializer.startTag(null, TAG_SETTINGS);
		// A null vector writes only an empty settings root.
		if (null != vector) {
			Enumeration e = vector.elements();
			while (e.hasMoreElements()) {
				MSRE_GetSetting setting = (MSRE_GetSetting) e.nextElement();

				serializer.startTag(null, TAG_SETTING);
				// The id is written as the first and only attribute, which matches parseSettings
				// reading attribute index 0.
				serializer.attribute(null, ATTR_ID, String.valueOf(setting.getId()));

				serializer.startTag(null, TAG_RANKING_NAME);
				serializer.text(setting.getRankingName());
				serializer.endTag(null, TAG_RANKING_NAME);
				serializer.startTag(null, TAG_SCORE_NAME);
				serializer.text(setting.getScoreName());
				serializer.endTag(null, TAG_SCORE_NAME);
				serializer.startTag(null, TAG_SCORE_MAX);
				serializer.text(String.valueOf(setting.getScoreMax()));
				serializer.endTag(null, TAG_SCORE_MAX);
				serializer.startTag(null, TAG_SCORE_MIN);
				serializer.text(String.valueOf(setting.getScoreMin()));
				serializer.endTag(null, TAG_SCORE_MIN);

				serializer.endTag(null, TAG_SETTING);
			}
		}
		serializer.endTag(null, TAG_SETTINGS);

		serializer.endDocument();

		// The writer is flushed and then closed here, so callers must not use it after this method
		// returns.
		writer.flush();
		writer.close();
	}
}

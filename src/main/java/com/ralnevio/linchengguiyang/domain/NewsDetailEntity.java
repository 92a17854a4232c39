/*
 * A Serializable holder for one news article. Its public fields hold the text, the counts, an
 * image list and a CommentEntity list, and callers set them directly. toString lists every field.
 */
package com.ralnevio.linchengguiyang.domain;

import com.ralnevio.linchengguiyang.data.find.CommentEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 新闻详细实体类
 */
public class NewsDetailEntity implements Serializable{
	public String id;							// ID
	public String title;						// 标题
	public String content;						// 内容
	public String source;						// 来源
	public String date;							// 日期
	public List<String> images;					// 图片集合
	public String commentCnt;					// 评论数
	public String collect_count;				// 收藏数量
	public String share_count;				    // 分享数量
	public List<CommentEntity> comments; 	    // 评论列表

	public NewsDetailEntity(){}
	public NewsDetailEntity(JSONObject jsonObject)
	{

	}

	@Override
	public String toString() {
		// Joins every field as name=value pairs. Null fields print as null, and the two lists use
		// their own toString.
		return "id=" + id +
				", title=" + title +
				", content=" + content +
				", source=" + source +
				", date=" + date +
				", images=" + images +
				", commentCnt=" + commentCnt +
				", collect_count=" + collect_count +
				", share_count=" + share_count +
				", comments=" + comments ;
	}
}

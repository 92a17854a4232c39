/*
 * Serializable product comment with public fields: the author's nickname and avatar, and the text
 * and time as strings.
 */
package com.ralnevio.linchengguiyang.data.find;

import java.io.Serializable;

public class CommentEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public String nickname;
	public String content;
	public String time;
	public String headimage;
}

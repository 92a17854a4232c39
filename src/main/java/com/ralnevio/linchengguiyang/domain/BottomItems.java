/*
 * Holds one list of BottomItem; getmList and setmList read and replace the bottom field.
 */
package com.ralnevio.linchengguiyang.domain;

import java.util.List;

public class BottomItems {
	private List<BottomItem> bottom;

	public List<BottomItem> getmList() {
		return bottom;
	}

	public void setmList(List<BottomItem> mList) {
		this.bottom = mList;
	}

}

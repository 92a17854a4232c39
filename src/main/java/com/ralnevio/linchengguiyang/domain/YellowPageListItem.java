/*
 * Wraps a list of YellowPageListEntity in a Serializable BaseBean.
 */
package com.ralnevio.linchengguiyang.domain;

import com.ralnevio.linchengguiyang.data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class YellowPageListItem extends BaseBean implements Serializable {
	private static final long serialVersionUID = -8994147682261936341L;

	/**
	 * The list is public and is also reached through the two accessors. The setter stores the
	 * given reference, so later changes the caller makes to that list show here.
	 */
	public List<YellowPageListEntity> mYellowPageListEntity;

	public List<YellowPageListEntity> getmYellowPageListEntity() {
		return mYellowPageListEntity;
	}

	public void setmYellowPageListEntity(List<YellowPageListEntity> mResultItemList) {
		this.mYellowPageListEntity = mResultItemList;
	}

	/**
	 * This always returns null, whatever data is.
	 */
	@Override
	public <T> T parser(T data) {
		return null;
	}


}

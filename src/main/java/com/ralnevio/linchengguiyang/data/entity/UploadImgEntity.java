/*
 * Holds one img_upload row. ImgUploadDB builds it from the row and later writes back only its
 * status, using the id.
 */
package com.ralnevio.linchengguiyang.data.entity;

/**
 * An image to upload: the local file, the names it takes on the server, and its state (0 failed,
 * 1 uploading, 2 done).
 */
public class UploadImgEntity {
	/**
	 * The row's _id, which ImgUploadDB.update uses to find the row.
	 */
	private long id;
	private String localPic;
	private String serverPicUrl;
	private String serverThumbPicUrl;
	private int uploadStatus;

	public UploadImgEntity(long id, String localPic, String serverPicUrl, String serverThumbPicUrl, int uploadStatus) {
		this.id = id;
		this.localPic = localPic;
		this.serverPicUrl = serverPicUrl;
		this.serverThumbPicUrl = serverThumbPicUrl;
		this.uploadStatus = uploadStatus;
	}

	public long getId() {
		return id;
	}

	public String getLocalPic() {
		return localPic;
	}

	public String getServerPicUrl() {
		return serverPicUrl;
	}

	public String getServerThumbPicUrl() {
		return serverThumbPicUrl;
	}

	public int getUploadStatus() {
		return uploadStatus;
	}

	/**
	 * The only setter; every other field is fixed at construction.
	 */
	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}
}

/*
 * Holds one photo's numeric id and file path; equality and hashing use only the id, so two entries
 * with the same id but different paths count as equal.
 */
package com.wechat.photopicker.entity;

public class PhotoEntry {
	@SuppressWarnings("unused")
	private int id;
	private String path;

	public PhotoEntry(int id, String path) {
		this.id = id;
		this.path = path;
	}

	public PhotoEntry() {

	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof PhotoEntry)) {
			return false;
		} else {
			PhotoEntry entry = (PhotoEntry) o;
			return id == entry.id;
		}
	}

	@Override
	public int hashCode() {
		return id;
	}

	public String getPath() {
		return path;
	}
}

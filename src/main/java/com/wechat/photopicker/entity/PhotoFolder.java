/*
 * Groups photo entries under a folder name and path, with a cover path; callers add entries with
 * addPhoto and read them back either as entries or as a list of paths.
 */
package com.wechat.photopicker.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {
	private String name;
	private String cover;
	private String path;
	@SuppressWarnings("unused")
	private long size;
	private List<PhotoEntry> photos;

	{
		photos = new ArrayList<>();
	}

	/**
	 * Two folders are equal when both name and path match; size, cover and photos are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		else if (o instanceof PhotoFolder) {
			PhotoFolder folder = (PhotoFolder) o;

			return (name.equals(folder.name)) && (path.equals(folder.path));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		final int code = 31;
		// Combines the same two fields equals compares: name hash times 31 plus path hash.
		int result = name.hashCode();
		result = result * code + path.hashCode();

		return result;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public List<PhotoEntry> getPhotos() {
		return photos;
	}

	/**
	 * Builds a new list with one path per entry, in the same order as the entries.
	 */
	public ArrayList<String> getPhotoPaths() {
		int size = photos.size();
		ArrayList<String> paths = new ArrayList<String>(size);
		for (int i = 0; i < size; i++) {
			paths.add(photos.get(i).getPath());
		}

		return paths;
	}

	public void addPhoto(int id, String path) {
		photos.add(new PhotoEntry(id, path));
	}
}

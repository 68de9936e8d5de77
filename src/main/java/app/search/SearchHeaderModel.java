/*
 * A header item of type HEADER_SEARCH that carries a title and a logo path, both null until set.
 * Equality depends only on those two values, and HeaderViewHolder.bind reads both.
 */
package app.search;

import java.util.Objects;

/**
 * A model for the view header.
 */
public class SearchHeaderModel extends HeaderItem {
	private String logoPath;
	/**
	 * bind calls isEmpty on this value, so it must be set, even to "", before the model is bound.
	 */
	private String title;

	public SearchHeaderModel() {
		super(HeaderType.HEADER_SEARCH);
	}

	public String getLogoPath() {
		return logoPath;
	}

	public String getTitle() {
		return title;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SearchHeaderModel that = (SearchHeaderModel) o;
		// The click listener is not compared, so two models with the same title and logo are equal
		// even if their listeners differ.
		return Objects.equals(title, that.title) && Objects.equals(logoPath, that.logoPath);
	}

	@Override
	public int hashCode() {
		return Objects.hash(title, logoPath);
	}

	@Override
	public String toString() {
		return "SearchHeaderModel{" +
				"title='" + title + '\'' +
				", logoPath='" + logoPath + '\'' +
				'}';
	}
}

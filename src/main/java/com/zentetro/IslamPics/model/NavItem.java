package com.zentetro.IslamPics.model;

/**
 * One drawer row: its title, its icon's drawable id and the count shown beside it ("0" hides it).
 */
public class NavItem {
    private String title;
    private int image;
    private String count;

    public NavItem(String title, int image, String count) {
        this.title = title;
        this.image = image;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getCount() {
        return count;
    }
}

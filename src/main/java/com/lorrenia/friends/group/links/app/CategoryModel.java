/*
 * Holds an int image value and a category name, both set by the constructor and only read
 * afterwards through the two getters.
 */
package com.lorrenia.friends.group.links.app;

public class CategoryModel {

    private int image;
    private String categoryName;

    public CategoryModel(int image, String categoryName) {
        this.image = image;
        this.categoryName = categoryName;
    }

    public int getImage() {
        return image;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

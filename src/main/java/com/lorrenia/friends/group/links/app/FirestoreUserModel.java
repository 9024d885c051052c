package com.lorrenia.friends.group.links.app;

/**
 * The group that AddGroup submits; stored under its fields' names.
 */
public class FirestoreUserModel {

    private String groupName, groupLink, groupCategory;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupLink(String groupLink) {
        this.groupLink = groupLink;
    }

    public void setGroupCategory(String groupCategory) {
        this.groupCategory = groupCategory;
    }
}

package com.lorrenia.friends.group.links.app;

/**
 * One stored group, filled by toObject from the fields of the same names.
 */
public class AllGroupNameModel {

    private String groupName, groupLink, groupCategory;

    public AllGroupNameModel() {
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLink() {
        return groupLink;
    }
}

/*
 * Plain holder for an announcement aimed at a user: its type, id, title, content, a visited flag
 * and the recipient, both as a User object and as a string id. There is no constructor, so every
 * value starts null or false until its setter runs.
 */
package com.ralnolia.apps.droid.models;

import com.ralnolia.apps.droid.models.enums.PushAnnounceType;

public class PushAnnounce {

  private PushAnnounceType pushAnnounceType;
  private String id;
  private String title;
  private String content;
  private boolean isVisited;
  /**
   * The User object and recipientAccountId are stored independently; setting one does not update
   * the other.
   */
  private User recipientAccount;
  private String recipientAccountId;

  public String getContent() {
    return content;
  }

  public String getId() {
    return id;
  }

  public PushAnnounceType getPushAnnounceType() {
    return pushAnnounceType;
  }

  public User getRecipientAccount() {
    return recipientAccount;
  }

  public String getRecipientAccountId() {
    return recipientAccountId;
  }

  public String getTitle() {
    return title;
  }

  public boolean isVisited() {
    return isVisited;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPushAnnounceType(PushAnnounceType pushAnnounceType) {
    this.pushAnnounceType = pushAnnounceType;
  }

  public void setRecipientAccount(User recipientAccount) {
    this.recipientAccount = recipientAccount;
  }

  public void setRecipientAccountId(String recipientAccountId) {
    this.recipientAccountId = recipientAccountId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVisited(boolean visited) {
    isVisited = visited;
  }
}

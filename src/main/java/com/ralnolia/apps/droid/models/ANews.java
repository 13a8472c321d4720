/*
 * Represents one news item that is parsed from JSON keys, passed between screens as a Parcelable,
 * and shown in a RecyclerView list through DIFF_CALLBACK. Category and author are nested
 * Parcelables written after the scalar fields. In list diffing, items are matched by id first;
 * contents are then checked with equals plus the body, image path and date. The raw publishedAt
 * string is converted for display only through getFormattedDate.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.utils.DateFormatHelper;


import java.util.Objects;

public class ANews implements Parcelable {
    private long id;
    private String title;
    private String content;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("published_at")
    private String publishedAt;

    private ANewsCategory category;
    private AAuthor author;

    public ANews() {
    }

    public ANews(Parcel in) {
        id = in.readLong();
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        publishedAt = in.readString();
        // readParcelable needs each nested class's loader to find its CREATOR; a null category or
        // author written by writeParcelable comes back as null.
        category = in.readParcelable(ANewsCategory.class.getClassLoader());
        author = in.readParcelable(AAuthor.class.getClassLoader());
    }

    public static final Creator<ANews> CREATOR = new Creator<ANews>() {
        @Override
        public ANews createFromParcel(Parcel in) {
            return new ANews(in);
        }

        @Override
        public ANews[] newArray(int size) {
            return new ANews[size];
        }
    };

    public AAuthor getAuthor() {
        return author;
    }

    public ANewsCategory getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Plain string concatenation onto the fixed media host: an imageUrl of "/a.jpg" yields the
     * host followed by "/a.jpg", and a null imageUrl appends the text "null".
     */
    public String getImageUrlWithBaseUrl() {
        return "https://media.example" + imageUrl;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(AAuthor author) {
        this.author = author;
    }

    public void setCategory(ANewsCategory category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(publishedAt);
        // The flags are passed on to the nested writers; the order must match the reads in the
        // Parcel constructor.
        dest.writeParcelable(category, flags);
        dest.writeParcelable(author, flags);
    }

    public static DiffUtil.ItemCallback<ANews> DIFF_CALLBACK = new DiffUtil.ItemCallback<ANews>() {
        @Override
        public boolean areItemsTheSame(@NonNull ANews oldItem, @NonNull ANews newItem) {
            // The same id means the same row, which lets the list animate moves and changes
            // instead of replacing items.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ANews oldItem, @NonNull ANews newItem) {
            // equals compares only id and title, so body, image and date are compared here as well.
            return oldItem.equals(newItem)
                    && Objects.equals(oldItem.getContent(), newItem.getContent())
                    && Objects.equals(oldItem.getImageUrl(), newItem.getImageUrl())
                    && Objects.equals(oldItem.getPublishedAt(), newItem.getPublishedAt());
        }
    };

    public String getFormattedDate() {
        // Passes the raw publishedAt string to DateFormatHelper and returns its result unchanged.
        return DateFormatHelper.getJalaliDateFormatted(publishedAt);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ANews) {
            // Objects.equals treats two null titles as equal; any non-ANews object, including
            // null, is unequal.
            return this.id == ((ANews) obj).getId() && Objects.equals(this.title, ((ANews) obj).getTitle());
        }
        return false;
    }
}

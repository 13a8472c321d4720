/*
 * Wraps one AppCompatButton in a FrameLayout, so that a row of the category picker can carry its
 * Category and parent layout alongside the button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.ralnolia.apps.droid.models.Category;

/**
 * A full-width button for one category of the category picker. Its click listener receives the
 * CategoryButton itself, so the listener can read the category.
 */
public class CategoryButton extends FrameLayout {
    private final AppCompatButton button;
    /**
     * Null until setCategory is called.
     */
    private Category category;
    private LinearLayout parentLayout;

    public CategoryButton(Context context) {
        super(context);
        // The button fills the frame's width and wraps its own height.
        button = new AppCompatButton(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setup(String text, int backgroundColor, int textColor, int gravity) {
        button.setText(text);
        button.setBackgroundColor(backgroundColor);
        button.setTextColor(textColor);
        button.setGravity(gravity);
    }

    public void setClickListener(View.OnClickListener listener) {
        // The listener is handed this CategoryButton rather than the inner button, so it can call
        // getCategory on the clicked view. Setting a new listener replaces the earlier one.
        button.setOnClickListener(view -> listener.onClick(this));
    }

    public Button getButton() {
        return button;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }
}

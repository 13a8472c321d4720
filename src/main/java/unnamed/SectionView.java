/*
 * A vertical LinearLayout made of a header row (bold title, add button, delete button) followed by
 * the field views added with addSubView. bindSection sets the title and which buttons show from
 * the FieldSection. The add and delete listeners receive this SectionView, so one handler can
 * serve every section.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;

import java.util.ArrayList;

/**
 * One section of a single-page form: its title, then the views of its fields. A repeatable
 * section shows an add button on its last repetition, and every repetition after the first shows
 * a delete button.
 */
public class SectionView extends LinearLayout {

    public interface Action {
        void onClick(SectionView sectionView);
    }

    private final TextView titleText;
    private final ImageButton addButton;
    private final ImageButton deleteButton;
    /**
     * Field views in the order added. The header is a child of this layout but is not in this
     * list.
     */
    private final ArrayList<View> subViews = new ArrayList<>();
    private FieldSection section;
    private LinearLayout parentLayout;

    public SectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        titleText = new TextView(context);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        // Zero width with weight 1 makes the title take the space left over, which keeps the two
        // buttons at the end of the row.
        header.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton = new ImageButton(context);
        addButton.setImageResource(android.R.drawable.ic_input_add);
        header.addView(addButton);
        deleteButton = new ImageButton(context);
        deleteButton.setImageResource(android.R.drawable.ic_delete);
        header.addView(deleteButton);
        addView(header);
    }

    /**
     * Shows the section's title and the buttons its repetition allows; calling it again only
     * updates them.
     */
    public void bindSection(FieldSection section) {
        this.section = section;
        titleText.setText(section.getTitle());
        // Add shows only on a repeatable section's last repetition. For example, repetitions 0, 1
        // and 2 of a repeatable section show add only on 2.
        addButton.setVisibility(section.isRepeatable() && section.isLast() ? VISIBLE : GONE);
        // orderRepeat 0 is the first repetition, so it never gets delete. Later repetitions of a
        // repeatable section do.
        deleteButton.setVisibility(section.isRepeatable() && section.getOrderRepeat() > 0 ? VISIBLE : GONE);
    }

    public FieldSection getSection() {
        return section;
    }

    public ArrayList<Field> getFields() {
        // Needs bindSection to have run first, because section is null until then.
        return section.getFields();
    }

    public void addSubView(View view) {
        subViews.add(view);
        // The view is appended below the header and any earlier field views.
        addView(view);
    }

    public ArrayList<View> getSubViews() {
        return subViews;
    }

    public void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setOnClickListenerAdd(Action action) {
        // The click is passed on with this SectionView, so the handler knows which section or
        // repetition was hit.
        addButton.setOnClickListener(view -> action.onClick(this));
    }

    public void setOnClickListenerDelete(Action action) {
        deleteButton.setOnClickListener(view -> action.onClick(this));
    }

    public void setOnLongClickListenerDelete(Action action) {
        // Returning true marks the long press as handled.
        deleteButton.setOnLongClickListener(view -> {
            action.onClick(this);
            return true;
        });
    }
}

package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.utils.Utility;

import javax.inject.Inject;

/**
 * <p>
 * A RadioGroup is a specific LinearLayout in which the children are RadioButtons. When one of the
 * RadioButtons is checked, the others get unchecked.
 * </p>
 * <p>
 * Inside a radio group, the unique selection is performed by a checking event triggered either by
 * calling {@link #check(int)}, when a RadioButton's
 * {@link android.widget.RadioButton#setChecked(boolean)} method is called, or when one of
 * its children is clicked by the user.
 * </p>
 * <p>
 * RadioButtons may be nested inside child containers; they are found at any depth.
 * </p>
 */
public class DynamicRadioGroup extends LinearLayout {
    private static final String TAG = DynamicRadioGroup.class.getSimpleName();
    /**
     * -1 means no button is selected. check(), clearCheck() and the listeners all treat it as the
     * empty selection.
     */
    private int mCheckedId = -1;
    /**
     * This is the next id handed to RadioButtons that have none. It starts at 1, goes up with each
     * assignment and goes down when the RadioButton holding the last id handed out is removed.
     */
    private int viewId;
    /**
     * Tracks children radio buttons checked state.
     */
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;
    /**
     * When true, mOnCheckedChangeListener discards events.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    @Inject
    public DynamicViewHelper dynamicViewHelper;

    /**
     * {@inheritDoc}
     */
    public DynamicRadioGroup(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        init(context);
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new DynamicRadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public DynamicRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DynamicRadioGroup.LayoutParams(getContext(), attrs);
    }

    /**
     * {@inheritDoc}
     */
    public DynamicRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // The context must resolve to a main activity that implements HasComponent and whose
        // component is a UserComponent. Otherwise these casts throw while the view is still being
        // constructed.
        HasComponent hasComponent = (HasComponent) Utility.getMainActivity(context);
        UserComponent userComponent = (UserComponent) hasComponent.getComponent();
        userComponent.inject(this);
        viewId = 1;
        // This calls super directly because the override below only stores a delegate. Calling it
        // here would never install the pass-through listener.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    /**
     * Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == mCheckedId)) {
            return;
        }

        // The old button is unchecked before the new one is checked. mProtectFromCheckedChange is
        // raised only while the old button is unchecked, so only the new button's setChecked
        // reaches CheckedStateTracker on buttons that carry it.
        mProtectFromCheckedChange = true;
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }
        mProtectFromCheckedChange = false;

        if (id != -1) {
            setCheckedStateForView(id, true);
        }

        // The listener is notified even for -1, so clearCheck() reports a cleared selection.
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }

    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches this whole subtree, including nested containers, and returns the
        // first match. Ids that are missing or that belong to a view other than a RadioButton are
        // ignored.
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    /**
     * Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.
     *
     * @return the unique id of the selected radio button in this group
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        check(-1);
    }

    /**
     * <p>Sets the radio buttons inside a child container of this group to be checked or unchecked.</p>
     *
     * @param view    must be this DynamicRadioGroup, else an error is logged
     * @param viewPos the position of the child view. This view MUST be a ViewGroup; nothing happens if it has no children
     * @param checked the checked state to apply
     */
    public void setChecked(View view, int viewPos, boolean checked) {
        // viewPos must be a valid child index whose child is a ViewGroup. The cast and
        // getChildCount() rely on this.
        if (view == this) {
            DynamicRadioGroup parent = (DynamicRadioGroup) view;
            View viewPosition = parent.getChildAt(viewPos);
            ViewGroup v2 = (ViewGroup) viewPosition;
            if (v2.getChildCount() == 0) {
                return;
            } else {
                setTraverseChecked(view, viewPosition, checked, viewPos);
            }
        } else {
            Log.e(TAG, "inside setChecked parent is not DynamicRadioGroup");

        }

    }

    /**
     * <p>Checks the radio buttons in a container. A radio button will be checked regardless of the container level.</p>
     *
     * @param viewParent the container's parent (this DynamicRadioGroup)
     * @param viewLatest the container to traverse
     * @param checked    the checked state to apply
     * @param id         the id given to radio buttons that have none
     */
    private void setTraverseChecked(View viewParent, View viewLatest, boolean checked, int id) {
        traverseChecked(viewLatest, checked, id);
        if (viewParent == this && viewLatest instanceof RadioButton) {
            int idx = viewLatest.getId();
            if (idx == -1) {
                viewLatest.setId(viewId);
                idx = viewId;
            }
            setCheckedStateForView(idx, checked);
        }
    }

    /**
     * <p>Traverses through the inner radio buttons of the respective container.</p>
     *
     * @param view    the view to traverse
     * @param checked the checked state to apply
     * @param id      the id given to radio buttons that have none
     */
    private void traverseChecked(View view, boolean checked, int id) {
        // Every button here that lacks an id receives the same id. A later lookup by that id finds
        // only the first such button in depth-first order.
        if (view instanceof RadioButton) {
            int idx = view.getId();
            if (idx == -1) {
                idx = id;
                view.setId(idx);
            }
            mProtectFromCheckedChange = !checked;
            setCheckedStateForView(idx, checked);
            mProtectFromCheckedChange = false;
        }

        // Leaf views that are not containers end the recursion.
        if (!(view instanceof ViewGroup))
            return;

        ViewGroup childSearchAble = (ViewGroup) view;
        if (childSearchAble.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < childSearchAble.getChildCount(); i++) {
            traverseChecked(childSearchAble.getChildAt(i), checked, id);
        }
    }

    /**
     * <p>Sets a listener for RadioGroup hierarchy changes. The internal logic (setting ids/setting listeners) runs first, then the delegated listener is called.</p>
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.delegateListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // re-applies the checked state of the selected radio button
        if (mCheckedId != -1) {
            // The flag keeps CheckedStateTracker from reacting to this restore. The listener is
            // then notified exactly once.
            mProtectFromCheckedChange = true;
            setCheckedStateForView(mCheckedId, true);
            mProtectFromCheckedChange = false;
            setCheckedId(mCheckedId);
        }
    }

    /**
     * When a checked RadioButton is added, the previous selection is unchecked and the new button becomes the selection.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only a direct RadioButton child is inspected here. A checked button nested inside a
        // container does not change the selection on add.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                if (button.getId() == View.NO_ID) {
                    button.setId(viewId);
                    viewId++;
                }
                // The flag is raised while the previous button is unchecked, so its change event
                // does not overwrite the selection.
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }
        // The selection is recorded before super.addView, so it is already set when the hierarchy
        // listener runs.
        super.addView(child, index, params);
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of the children to
     * {@link #WRAP_CONTENT} when they are not specified in the XML file.
     * Otherwise, this class uses the value read from the XML file.</p>
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {

        /**
         * {@inheritDoc}
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        /**
         * <p>Reads width and height, defaulting to {@link #WRAP_CONTENT} when absent.</p>
         */
        @Override
        public void setBaseAttributes(TypedArray arts, int widthAttr, int heightAttr) {
            // getLayoutDimension with an attribute name throws when the attribute is absent.
            // hasValue is checked first so that XML may omit width and height.
            if (arts.hasValue(widthAttr)) {
                width = arts.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (arts.hasValue(heightAttr)) {
                height = arts.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

        /**
         * {@inheritDoc}
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * {@inheritDoc}
         */
        public LayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        /**
         * {@inheritDoc}
         */
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        /**
         * {@inheritDoc}
         */
        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    /**
     * <p>Only this group's LayoutParams and {@link android.widget.RadioGroup.LayoutParams} are accepted.</p>
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params that fail this check are regenerated by ViewGroup when a child is added.
        return p instanceof DynamicRadioGroup.LayoutParams || p instanceof RadioGroup.LayoutParams;

    }

    /**
     * The listener hears every change of the checked button in this group.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked radio button changed in this group.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the selection is cleared, checkedId is -1.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(DynamicRadioGroup group, int checkedId);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this view as a standard RadioGroup.
        return RadioGroup.class.getName();
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them to another listener. This allows the group to set its own internal hierarchy change listener without preventing the user to set up his.</p>
     */
    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener, OnClickListener {
        private ViewGroup.OnHierarchyChangeListener delegateListener;


        /**
         * This walks the whole subtree of the added view, giving ids to RadioButtons, attaching
         * the tracker and making their LinearLayout parent clickable.
         */
        public void prepareView(View childView) {
            if (childView instanceof RadioButton) {

                if (childView.getId() == View.NO_ID) {
                    childView.setId(viewId);
                    viewId++;

                }
                // This group is itself a LinearLayout, so a direct RadioButton child makes the
                // group clickable too.
                if (childView.getParent() instanceof LinearLayout) {
                    LinearLayout parntlayout = (LinearLayout) childView.getParent();
                    parntlayout.setOnClickListener(this);
                }

                RadioButton radioButton = (RadioButton) childView;
                radioButton.setOnCheckedChangeListener(mChildOnCheckedChangeListener);

            }
            if (!(childView instanceof ViewGroup))
                return;

            ViewGroup childSearchAble = (ViewGroup) childView;
            if (childSearchAble.getChildCount() == 0) {
                return;
            }

            for (int i = 0; i < childSearchAble.getChildCount(); i++) {
                prepareView(childSearchAble.getChildAt(i));
            }

        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewAdded(View parent, View child) {

            // Only views added directly to this group arrive here. Buttons added later to an
            // already attached child container are not prepared.
            prepareView(child);
            if (parent == DynamicRadioGroup.this && child instanceof RadioButton) {
                if (child.getId() == View.NO_ID) {
                    child.setId(viewId);
                    viewId++;
                }

                ((RadioButton) child).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
            }

            // dispatches the event
            if (delegateListener != null) {
                delegateListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewRemoved(View parent, View child) {
            // The counter drops only when the removed child is the RadioButton holding the last id
            // handed out.
            if (child instanceof RadioButton && child.getId() == viewId - 1) {
                --viewId;
            }
            // detaches the tracker if a radio button is removed from this group
            if (parent == DynamicRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            // dispatches the event
            if (delegateListener != null) {
                delegateListener.onChildViewRemoved(parent, child);
            }
        }

        @Override
        public void onClick(View view) {
            if (view instanceof LinearLayout) {
                // Only direct RadioButton children of the tapped row are clicked. performClick on
                // an unchecked RadioButton checks it, which reaches CheckedStateTracker.
                for (int num = 0, count = ((LinearLayout) view).getChildCount(); num < count; ++num) {
                    View lastView = ((LinearLayout) view).getChildAt(num);
                    if (lastView instanceof RadioButton) {
                        lastView.performClick();
                    }
                }
            }
        }
    }

    /**
     * <p>Unchecks the previously checked radio button and records the newly checked one as the selection.</p>
     */
    private class CheckedStateTracker implements
            CompoundButton.OnCheckedChangeListener {
        /**
         * This runs for both checking and unchecking, and either way the button's id becomes the
         * selection. Example: with button 1 selected, tapping 2 unchecks 1 under the flag, so 1's
         * event is dropped, and the selection becomes 2.
         */
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // This ignores events caused by the group's own unchecking, which would otherwise
            // recurse.
            if (mProtectFromCheckedChange) {
                return;
            }
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;

            int newCheckedId = buttonView.getId();
            setCheckedId(newCheckedId);
        }
    }
}

/*
 * Shows a help entry either as one block of text or as a numbered list of steps built from a
 * string-array resource. setHelpResource picks the form from the resource type. For arrays, it
 * refills the answers list that the FixedListAdapter was built on and then notifies the adapter.
 * The adapter calls back into updateView for each row and into updateLastView for the final row.
 * The footer starts hidden and appears only when setFooter2 gets a non-null text.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.view.fixedlist.FixedListAdapter;
import com.fenbelix.core.view.fixedlist.FixedListView;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

public class HelpDialog extends HeaderDialog implements FixedListAdapter.ViewUpdater<String[]> {
    public FixedListAdapter<String[]> adapter;
    /**
     * The adapter is built on this list; setHelpResource clears and refills it in place and then
     * calls notifyDataSetChanged, so the list must not be swapped for another instance.
     */
    public List<String[]> answers = new ArrayList();
    public TextView answerView;
    public FixedListView answerSteps;
    public TextView footerView;
    public ImageView imageViewBottom;
    public ImageView imageViewRight;
    public TextView questionView;

    public HelpDialog(Context context) {
        super(context, R.layout.dialog_help);
        this.adapter = new FixedListAdapter(context, this.answers, this, R.layout.help_answer_step);
        this.answerSteps = (FixedListView) findViewById(R.id.answer_steps);
        this.answerSteps.setAdapter(this.adapter);
        this.questionView = (TextView) findViewById(R.id.question);
        this.answerView = (TextView) findViewById(R.id.answer);
        this.footerView = (TextView) findViewById(R.id.footer);
        this.imageViewRight = (ImageView) findViewById(R.id.image_right);
        this.imageViewBottom = (ImageView) findViewById(R.id.image_bottom);
        // Hides the footer until a help resource supplies one.
        setFooter2(null);
    }

    public void setHelpResource(int resourceId) {
        // A plain string resource goes to the single text view; any other resource type is read as
        // a string array.
        if ("string".equalsIgnoreCase(getContext().getResources().getResourceTypeName(resourceId))) {
            showAnswerText(getContext().getString(resourceId));
            return;
        }
        this.answerView.setVisibility(View.GONE);
        this.answerSteps.setVisibility(View.VISIBLE);
        String[] entries = getContext().getResources().getStringArray(resourceId);
        this.answers.clear();
        // Entries come in title/description pairs; an odd trailing entry is the footer
        int index = 0;
        // Stopping one short of the length keeps index + 1 in range. Example: five entries give
        // the pairs (0,1) and (2,3), and entry 4 becomes the footer; four entries give two pairs
        // and leave the footer as it was.
        while (index < entries.length - 1) {
            this.answers.add(new String[]{entries[index], entries[index + 1]});
            index += 2;
        }
        if (entries.length % 2 == 1) {
            setFooter2(entries[entries.length - 1]);
        }
        this.adapter.notifyDataSetChanged();
    }

    public void showAnswerText(String text) {
        this.answerView.setText(text);
        this.answerView.setVisibility(View.VISIBLE);
        this.answerSteps.setVisibility(View.GONE);
    }

    public void setFooter2(String footer) {
        if (footer != null) {
            this.footerView.setText(footer);
            this.footerView.setVisibility(View.VISIBLE);
            return;
        }
        this.footerView.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the image's parent container rather than the image itself, so the target's
     * parent must be a ViewGroup; -1 means no image and hides the container.
     */
    public final void setSideImage(ImageView target, int res) {
        ViewGroup container = (ViewGroup) target.getParent();
        if (res != -1) {
            container.setVisibility(View.VISIBLE);
            ViewUtility.loadResourceIntoView(target, res);
            return;
        }
        container.setVisibility(View.GONE);
    }

    @Override
    public void updateLastView(View lastView, String[] data) {
        // Strips padding from the final step row only.
        lastView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void updateView(View headerView, String[] data, int position) {
        TextView counter = (TextView) headerView.findViewById(R.id.counter);
        TextView title = (TextView) headerView.findViewById(com.razorpay.R.id.title);
        TextView description = (TextView) headerView.findViewById(R.id.description);
        // Steps are numbered from 1, and data holds the title at index 0 and the description at
        // index 1, matching the pairs built in setHelpResource.
        counter.setText(String.valueOf(position + 1));
        title.setText(data[0]);
        description.setText(data[1]);
    }
}

/*
 * Hosts a stack of pages inside the child container R.id.child_fragment, each page being a
 * SubFragment that the activity's sub-fragment manager builds from a layout resource and a Bundle.
 * onCreate shows the first page from this fragment's arguments and records it as the bottom of
 * backStack. pushFragment shows a page at once and records it unless it duplicates the top entry.
 * A request made before an activity exists is parked in pendingData and replayed from
 * onActivityCreated. The inFront flag is carried over to whichever page is currently shown.
 */
package com.fenbelix.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenbelix.core.activity.IMainActivity;

import in.rebase.app.R;

import java.util.Stack;

/**
 * A simple {@link Fragment} subclass.
 */
public class PagedFragment extends Fragment {

    /**
     * Records pages in the order they were pushed; the bottom entry is the first page from
     * onCreate.
     */
    public Stack<FragmentData> backStack = new Stack<>();

    /**
     * The page committed most recently by showFragment; it receives the front/back state.
     */
    public SubFragment currentFragment;

    public enum Extras {
        FIRST_VIEW_RESOURCE
    }

    /**
     * Desired front state of the whole pager, reapplied to every newly shown page.
     */
    public boolean inFront = false;

    public PagedFragment() {
        // Required empty public constructor
    }

    /**
     * A resId of -1 marks "no page", which is how pendingData signals that nothing is waiting.
     */
    public static class FragmentData {
        public int resId = -1;
        public Bundle arguments;
    }

    public void pushFragment(int resId, Bundle extras) {
        FragmentData data = new FragmentData();
        data.resId = resId;
        data.arguments = extras;
        // The page is shown before the duplicate check, so a duplicate request still replaces the
        // visible page; it just adds no stack entry.
        showFragment(data, true);
        // Only push once an activity exists, and when the top entry is a different page or carries
        // a different "data_uri". Without an activity the replay in onActivityCreated pushes it.
        if (getActivity() != null && (backStack.isEmpty() || backStack.peek().resId != resId || (backStack.peek().arguments != null && data.arguments != null ? (!(backStack.peek().arguments.getString("data_uri") == null || data.arguments.getString("data_uri") == null) ? !(backStack.peek().arguments.getString("data_uri").equals(data.arguments.getString("data_uri"))) : false) : false))) {
            // Example: the top is page 5 with data_uri "a". Pushing page 5 with "b" adds an entry.
            // Pushing page 5 with "a" does not. Pushing page 5 where either Bundle or either
            // data_uri is null does not. Pushing page 6 always adds one.
            backStack.push(data);
        }

    }

    /**
     * Without an activity, only the latest request survives, because each call overwrites
     * pendingData. With expectNext, the outgoing page is marked as not in front before the
     * replace, and the new page gets this.inFront afterwards.
     */
    public final void showFragment(FragmentData data, boolean expectNext) {
        IMainActivity mainActivity = (IMainActivity)getActivity();
        if(mainActivity==null) {
            pendingData.resId = data.resId;
            pendingData.arguments = data.arguments;
        } else {
            if (expectNext) {
                applyInFront(false);
            }

            SubFragment subFragment = mainActivity.getSubFragmentManager().createSubFragment(data.resId, data.arguments);
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction backStackRecord = manager.beginTransaction();
            // Fade on enter and exit; the zeros mean no pop animations.
            backStackRecord.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);

            backStackRecord.replace(R.id.child_fragment, subFragment);
            try {
                backStackRecord.commitAllowingStateLoss();
            } catch (IllegalStateException e) {

            }
            // Set even if the commit threw, so later front-state changes target the new page.
            currentFragment = subFragment;

            if (expectNext) {
                applyInFront(this.inFront);
            }
        }
    }

    /**
     * Unlike applyInFront, this also stores the value, so pages shown later inherit it.
     */
    public void setInFront(boolean inFront) {
        this.inFront = inFront;
        if(getActivity()!=null && currentFragment!=null) {
            currentFragment.setInFront(inFront);
        }
    }

    public final void applyInFront(boolean inFront) {
        if(currentFragment!=null) {
            currentFragment.setInFront(inFront);
        }
    }

    /**
     * Request parked by showFragment while no activity was attached.
     */
    public FragmentData pendingData = new FragmentData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paged, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reapplies the stored front state to any page already shown during onCreate.
        applyInFront(inFront);
        if(pendingData.resId != -1) {
            pushFragment(pendingData.resId, pendingData.arguments);
            // Cleared so a later activity re-creation does not push the same page again.
            pendingData.resId = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StringBuilder("onCreate: getArguments = ").append(getArguments()).toString();
        Bundle arguments = getArguments();
        // Bundle.getInt yields 0 when the key is absent; the key is the enum constant's name.
        int resourceId = arguments.getInt(Extras.FIRST_VIEW_RESOURCE.toString());

        FragmentData data = new FragmentData();
        data.resId = resourceId;
        Bundle extras = new Bundle();
        extras.putString("uri", getArguments().getString("uri"));
        extras.putString("data_uri", getArguments().getString("data_uri"));
        data.arguments = extras;

        // Pushed directly, bypassing pushFragment's duplicate check, and with expectNext false so
        // no front-state toggling happens.
        showFragment(data, false);
        backStack.push(data);
    }
}

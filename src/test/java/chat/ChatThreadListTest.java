package chat;

import android.widget.FrameLayout;

import co.weldania.core.dao.Thread;
import co.weldania.ui.threads.ThreadsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatThreadListTest {

    @Test
    public void clicksAndLongClicksOnARowSendItsThread() {
        Thread first = new Thread();
        first.name = "Loan query";
        Thread second = new Thread();
        second.name = "Repayment";
        ThreadsListAdapter adapter = new ThreadsListAdapter();
        adapter.setThreads(Arrays.asList(first, second));
        List<Thread> clicked = new ArrayList<>();
        List<Thread> held = new ArrayList<>();
        adapter.onClickSubject.subscribe(clicked::add);
        adapter.onLongClickSubject.subscribe(held::add);

        ThreadsListAdapter.ThreadViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        row.itemView.performLongClick();

        assertEquals("Repayment", row.name.getText().toString());
        assertEquals(Arrays.asList(second), clicked);
        assertEquals(Arrays.asList(second), held);
    }
}

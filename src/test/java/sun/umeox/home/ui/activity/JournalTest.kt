package sun.umeox.home.ui.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.adapter.JournalAdapter
import sun.umeox.home.ui.node.tree.JournalTitleNode
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/**
 * The challenge journal from the Amigo home: the node providers (on app.adapter.AdapterHost, i.e. BRVAH's
 * BaseNodeProvider) draw the date rows and the record rows the server holds, 10 records a page, the next page on
 * scrolling to the end, and a refresh shows what the watch reported since.
 */
@RunWith(SunPackagesTestRunner::class)
class JournalTest {
    private fun record(daysAgo: Long, hour: Int, type: Int, minutes: Int, stars: Int): String {
        val d = HomeLogin.today.minusDays(daysAgo)
        return """{"date":"$d","startTime":"$d ${"%02d".format(hour)}:00:00","endTime":"$d 23:00:00",
            "sportType":$type,"totalTime":${minutes * 60},"rewardValue":$stars}"""
    }

    @Test
    fun providersShowTheServersRecordsByDayPageByPage() {
        HomeLogin.seed()
        // 12 records: two today, two yesterday, one on each of the 8 days before.
        val records = listOf(record(0, 8, 11, 30, 3), record(0, 7, 1, 15, 1), record(1, 9, 12, 45, 2), record(1, 6, 24, 60, 4)) +
            (2L..9L).map { record(it, 10, 23, 15, 1) }
        Cloud.call("POST", "/__admin/devices/W0001/challengeRecords", records.joinToString(",", "[", "]"))
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, HomeLogin.logIn()).setup().get()
        settle { "1234/8000 steps" in texts(main) }
        main.findViewById<View>(R.id.journalTextView).performClick()
        val journal = HomeLogin.next(main) as JournalActivity
        val list = journal.binding.journalRecyclerView
        val adapter = list.adapter as JournalAdapter
        val today = journal.getString(R.string.today)
        settle { today in texts(journal) }

        // Page 1: 10 records under 8 dates, newest first, each row drawn by its provider.
        assertEquals(listOf(today, journal.getString(R.string.home_yestoday)) + (2L..7L).map { HomeLogin.today.minusDays(it).toString() },
            adapter.data.filterIsInstance<JournalTitleNode>().map { it.time })
        assertEquals(18, adapter.data.size)
        val types = journal.resources.getStringArray(sun.umeox.base.R.array.challenge_type_journal)
        assertEquals(listOf(today, "+3", "${types[1]} · 30 min", "+1", "${types[0]} · 15 min"),
            texts(journal).filter { it == today || it.startsWith("+") || " · " in it }.take(5))

        // Scrolling to the end loads page 2: 12 records under 10 dates.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        settle { adapter.data.size == 22 }

        // The watch reports a new record; pulling down shows it from page 1 again.
        Cloud.call("POST", "/__admin/devices/W0001/challengeRecords", "[" + record(0, 12, 13, 90, 5) + "]")
        list.scrollToPosition(0)
        settle { true }
        // The pull gesture's end (the widget's spinner animation) does not run under Robolectric: call the
        // listener the widget calls when a pull completes.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(journal.binding.swipeLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { "+5" in texts(journal) }
        assertEquals(17, adapter.data.size)
    }
}

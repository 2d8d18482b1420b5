/*
 * Shows a device's challenge journal as a paged, date-grouped list, with pull-to-refresh and
 * loading on scroll to the bottom. initData builds the adapter and footer, wires the scroll and
 * refresh listeners, asks the view model for page 1 and starts observing the results. Each
 * journalResult page is grouped by date and appended to recordsList and dataStringList, two
 * parallel lists that are turned back into title and item nodes on every response. A page 1
 * response clears both lists first. currentPage, totalPage and isLoadingMoreFlag are shared
 * between the listeners and the observer, and the footer's three views show whether more can be
 * loaded, is loading or is exhausted.
 */
package sun.umeox.home.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.Records
import sun.brasavel.base.main.viewmodel.JournalViewModel
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityChallengeJournalBinding
import sun.umeox.home.ui.adapter.JournalAdapter
import sun.umeox.home.ui.node.tree.JournalItemNode
import sun.umeox.home.ui.node.tree.JournalTitleNode

class JournalActivity : BaseActivity<ActivityChallengeJournalBinding, JournalViewModel>() {

    companion object {
        const val TAG = "JournalActivity"
    }
    private lateinit var adapter: JournalAdapter
    private var deviceId: String? = null
    /**
     * Set when a scroll-triggered load starts and cleared by any response; while it is set,
     * pull-to-refresh does nothing.
     */
    private var isLoadingMoreFlag = false
    private var starNumber: Int = 0
    /**
     * One entry per date group, index-aligned with dataStringList; grouping runs per response, so
     * a date spread over two pages appears as two groups.
     */
    private var recordsList: MutableList<List<Records>> = java.util.ArrayList()
    /**
     * Group titles; entry i labels recordsList[i].
     */
    private var dataStringList: MutableList<String> = java.util.ArrayList()
    private var currentPage: Int = 1
    private var totalPage: Int = 1
    private lateinit var loadMoreView: View
    private lateinit var loadingView: View
    private lateinit var loadNoMoreView: View

    /**
     * Reads deviceId and star_number from the launch extras; without a deviceId the activity
     * finishes, since every request passes deviceId!!.
     */
    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        starNumber = bundle?.getInt("star_number", 0)!!
        if (deviceId == null){
           finish()
        }
    }

    override fun getPresenter(): BasePresenter? = null

    override fun initView(bundle: Bundle?) {
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.toolbarTitle.text = getString(R.string.journal)
        binding.toolbar.toolbarRight.visibility = View.GONE
    }

    override fun initData() {
        adapter = JournalAdapter()
        binding.journalRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter.addFooterView(getFooterView())
        binding.journalRecyclerView.adapter = adapter
        binding.journalRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.journalRecyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                val totalItemCount: Int = adapter.itemCount
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //当前是否滑动
                    // itemCount includes the footer added in initData, so this fires once the
                    // footer is the last visible row and scrolling has stopped.
                    if (lastVisibleItem + 1 == totalItemCount) {
                        // 触发加载更多
                        currentPage++
                        loadMoreView.visibility = View.GONE
                        loadingView.visibility = View.VISIBLE
                        isLoadingMoreFlag = true
                        requestNoLoadingTask()
                    }
                }
            }
        })
        initRefreshLayout()
        requestTask()
        dataObserver()
    }

    /**
     * 解析数据
     */
    private fun dataObserver() {
        // Hides the blocking loading dialog shown by requestTask once a request finishes, whatever
        // its result.
        viewModel.requestCompleted.observe(this) { showLoading(0, false) }
        viewModel.journalResult.observe(
            this
        ) { journal ->
            isLoadingMoreFlag = false


            if (journal != null) {
                LogUtils.d(TAG, "have data")
                // Both values come from the response and overwrite the page number the scroll
                // listener incremented.
                totalPage = journal.pages.toInt()
                currentPage = journal.current
                // Page 1 means a first load or a refresh, so the old groups are dropped before the
                // new ones are added.
                if (currentPage == 1 && recordsList.isNotEmpty()) {
                    recordsList.clear()
                    dataStringList.clear()
                }

                // Groups keep the order in which their dates first arrive; records keep their
                // arrival order inside each date.
                var part = groupList(journal.records)
                if (part != null) {
                    for (entry in part) {
                        dataStringList.add(entry.key)
                        recordsList.add(entry.value)
                    }
                }
                // The whole tree is rebuilt from all accumulated groups and passed to setList, so
                // earlier pages are shown again rather than appended.
                val rootNode: MutableList<BaseNode> = ArrayList()
                for (i in recordsList.indices) {
                    val extList: MutableList<BaseNode> = ArrayList()
                    for (j in recordsList[i].indices) {
                        val record = recordsList[i][j]
                        val item = JournalItemNode(
                            record.sportType,
                            record.startTime,
                            (record.totalTime / 60).toString(),
                            record.rewardValue
                        )
                        extList.add(item)
                    }
                    val node = JournalTitleNode(extList, dataStringList[i])
                    rootNode.add(node)
                }
                adapter.setList(rootNode)
            } else {
                LogUtils.d(TAG, "no data")
                adapter.setList(null)
            }
            loadMoreView.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false

            // Example: with pages 3, a response reporting current 4 shows the no-more footer,
            // while current 3 leaves the load-more footer visible.
            if (currentPage > totalPage) {
                loadNoMoreView.visibility = View.VISIBLE
                loadMoreView.visibility = View.GONE
            }
        }

    }

    private fun getFooterView(): View {
        val itemCategoryHead = layoutInflater.inflate(
            R.layout.view_load_more,
            binding.journalRecyclerView,
            false
        )
        loadingView = itemCategoryHead.findViewById<View>(R.id.load_loading)!!
        loadMoreView = itemCategoryHead.findViewById<View>(R.id.load_more)!!
        loadNoMoreView = itemCategoryHead.findViewById<View>(R.id.load_no_more)!!
        return itemCategoryHead
    }

    private fun getHeaderView(): View {
        val itemCategoryHead = layoutInflater.inflate(
            R.layout.item_journal_head,
            binding.journalRecyclerView,
            false
        )
        val journalTextView =
            itemCategoryHead.findViewById<AppCompatTextView>(R.id.journalTextView)!!
        journalTextView.text = starNumber.toString()
        return itemCategoryHead
    }

    /**
     * Groups records by their date string in order of first appearance; for dates A, B, A the
     * result is A to the first and third records and B to the second. It never returns null.
     */
    private fun groupList(list: List<Records>): Map<String, List<Records>>? {
        var map: MutableMap<String, MutableList<Records>> =
            java.util.LinkedHashMap<String, MutableList<Records>>()
        for (p in list) {
            var d: String = p.date
            var list: MutableList<Records>? = map.get(d)
            if (list == null) {
                list = java.util.ArrayList<Records>()
                list.add(p)
                map.put(d, list)
            } else {
                list.add(p)
            }
        }
        return map
    }

    private fun initRefreshLayout() {
        binding.swipeLayout.setColorSchemeResources(R.color.bar_text_color)
        binding.swipeLayout!!.setOnRefreshListener {
            swipeRefresh()
        }
    }

    /**
     * Used for paging and refresh: hides the no-more footer and requests 10 records without the
     * blocking dialog.
     */
    private fun requestNoLoadingTask() {
        loadNoMoreView.visibility = View.GONE
        viewModel.getChallengeJournal(deviceId!!, currentPage, 10)
    }

    /**
     * First load: shows the loading dialog, which the requestCompleted observer hides.
     */
    private fun requestTask() {
        showLoading(R.string.loading, true)
        viewModel.getChallengeJournal(deviceId!!, currentPage, 10)
    }

    /**
     * Resets to page 1 so that the response clears the accumulated groups.
     */
    private fun swipeRefresh() {
        LogUtils.d(TAG, "swipeRefresh")
        if (!isLoadingMoreFlag) {
            currentPage = 1
            requestNoLoadingTask()
        }
    }

}

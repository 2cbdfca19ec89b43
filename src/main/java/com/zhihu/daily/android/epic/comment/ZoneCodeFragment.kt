/*
 * Lets the user pick a country calling code from a refreshable list and hands the choice back to
 * the calling activity as a result. The starting code comes from saved state, else the fragment
 * arguments, else +86. The view model feeds the region list and refresh state through observers,
 * and when the list arrives the row matching the current code is highlighted and scrolled into
 * view. A tap records the code, sets RESULT_OK with it and finishes the activity.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.adapter.RegionAdapter
import com.zhihu.daily.android.epic.utils.DividerItemDecoration
import com.zhihu.daily.android.epic.utils.SnappingLinearLayoutManager
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.ZoneCodeViewModel

class ZoneCodeFragment : BaseEpicFragment() {

    private var viewModel: ZoneCodeViewModel? = null;
    private var recyclerView: RecyclerView? = null;
    private var adapter: RegionAdapter? = null;
    private var swipeRefreshLayout:SwipeRefreshLayout? = null
    /**
     * Current selection: seeded in onViewCreated, changed by a row tap and written out in
     * onSaveInstanceState.
     */
    private var countryCode = "+86";

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_zone_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, so a recreated screen keeps the code the user last had
        // rather than the one it was opened with.
        if (savedInstanceState != null) {
            savedInstanceState.getString(EXTRA_CODE_NAME)?.let {
                countryCode = it;
            }
        } else {
            arguments?.let {
                it.getString(EXTRA_CODE_NAME)?.let {
                    countryCode = it;
                }
            }
        }

        // The observers receive values only once the fragment is started, by which point the
        // adapter and list set up below exist.
        viewModel = DailyViewModelProvider.forFragment(this).get(ZoneCodeViewModel::class.java).apply {
            this.refresh()

            refreshState.observe(this@ZoneCodeFragment) {
                it?.take()?.let {
                    swipeRefreshLayout?.isRefreshing = it
                }
            }

            regions.observe(this@ZoneCodeFragment) {
                it?.let {
                    // With countryCode +86 at position 3, row 3 is highlighted and scrolled to; a
                    // code missing from the list gives -1 and nothing is selected.
                    val index = it.indexOfFirst { regionCodeBean ->
                        regionCodeBean.code == countryCode;
                    }
                    adapter?.setRegions(it)
                    if (index >= 0) {
                        adapter?.setSelectedIndex(index);
                        recyclerView?.scrollToPosition(index);
                    }
                }
            }
        }

        recyclerView = view.findViewById(R.id.id_recycler_view);
        recyclerView?.layoutManager = SnappingLinearLayoutManager(view.context,
            LinearLayoutManager.VERTICAL, false);
        recyclerView?.addItemDecoration(DividerItemDecoration());
        adapter = RegionAdapter(view.context).apply {
            setRegionClickListener { position: Int ->
                adapter?.setSelectedIndex(position);
                // Falls back to +86 if the tapped position has no region.
                countryCode = adapter?.getRegions()?.getOrNull(position)?.code ?: "+86";
                runWithActivity {
                    val intent = Intent().apply {
                        putExtra(EXTRA_CODE_NAME, countryCode)
                    }
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }

            };
        }
        recyclerView?.adapter = adapter;

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.refresh();
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back at the top of onViewCreated.
        outState.putString(EXTRA_CODE_NAME, countryCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Key shared by the fragment arguments, the saved state and the result intent.
         */
        const val EXTRA_CODE_NAME = "extra_code_name";
    }
}

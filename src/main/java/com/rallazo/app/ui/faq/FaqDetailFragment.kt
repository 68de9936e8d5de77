/*
 * Shows the questions of one FAQ category, passed as a parcelable argument, in a list under an app
 * bar whose subtitle is the category title. newInstance stores the category under the same key
 * that getCategoryArgument reads back. onViewCreated then uses that category to fill the adapter
 * and add dividers.
 */
package com.rallazo.app.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import app.ui.extensions.clearItemDecorations
import help.faq.FAQCategoryData
import app.list.createDividerDecoration
import app.list.paddingStrategy

open class FaqDetailFragment : FaqItemBaseFragment() {
    /**
     * The adapter is created with the fragment, so the same instance and its items are reused if
     * the view is recreated.
     */
    private val adapter = FaqItemAdapter()
    private lateinit var appBar: ConsolidationAppBarLayout
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_consolidation_toolbar_and_rv, container, false)
            .also { view ->
                appBar = view.findViewById(R.id.appBarLayout)
                recyclerView = view.findViewById(R.id.recyclerView)
            }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the fragment was built without the argument. In that case no items are
        // set and the subtitle is null.
        val category = getCategoryArgument()
        setupRecyclerView(category)
        appBar.title = getString(R.string.help_title_faq)
        appBar.subtitle = category?.categoryTitle
    }

    private fun getCategoryArgument(): FAQCategoryData? {
        return arguments?.getParcelable<FAQCategoryData>("faq_category_data")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecyclerView(category: FAQCategoryData?) {
        // Clearing first keeps a repeated call from stacking a second divider decoration on the
        // list.
        recyclerView.clearItemDecorations()
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.adapter = adapter
        category?.faqItemList?.let { items ->
            adapter.setItems(items)
            // drawIf receives a child index in the parent and maps that child to its adapter
            // position before comparing it with the last index. With 3 items, the views at adapter
            // positions 0 and 1 get a divider and the view at position 2 does not.
            recyclerView.addItemDecoration(
                createDividerDecoration(
                    context = requireContext(),
                    drawableRes = R.drawable.divider_item,
                    // No divider below the last item
                    drawIf = { parent, position ->
                        position >= 0 && items.size - 1 != parent.getChildAdapterPosition(
                            parent.getChildAt(position),
                        )
                    },
                    paddingStrategy = paddingStrategy(),
                ),
            )
        }
    }

    companion object {
        fun newInstance(faqCategoryData: FAQCategoryData): FaqDetailFragment {
            val args =
                Bundle().apply {
                    // This key must stay identical to the one read in getCategoryArgument.
                    putParcelable("faq_category_data", faqCategoryData)
                }

            return FaqDetailFragment().apply { arguments = args }
        }
    }
}

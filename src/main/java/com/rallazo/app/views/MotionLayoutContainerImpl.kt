/*
 * Drives a page screen built on a MotionLayout. On ON_CREATE it starts the system UI controller,
 * attaches the adapter to the page list, sets the toolbar as the action bar and hides the
 * favourites checkbox in the initial constraint set. Checkbox visibility is changed by editing a
 * constraint set and writing it back to the layout, not by setting it on the view. setEnabled
 * shows the checkbox with a state and click handler for non-null input and hides it for null,
 * while setItems, setElements and setTitle fill the gallery, list and title. The outline listener
 * removes and restores the card's shadow outline as the collapse position changes.
 */
package com.rallazo.app.views

import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.setAsSupportActionBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselItem
import com.google.android.material.appbar.AppBarLayout
import com.rallazo.app.ui.base.carousel.SlidingImageView
import com.rallazo.widget.button.ConsolidationFavouriteCheckbox
import motion.container.PageView
import app.list.PageElement
import app.list.PageElementAdapter
import resources.R

/**
 * Implementation of PageView using MotionLayout
 */
class MotionLayoutContainerImpl(
  val containerView: View,
  private val pageAdapter: PageElementAdapter,
  private val itemDecoration: RecyclerView.ItemDecoration?,
  private val checkedListener: ((isChecked: Boolean) -> Unit)?
) : PageView, LifecycleObserver {

  /** Initialises a MotionLayout. It hides the favorite button in the initial constraint set */
  private fun initMotionLayout() {
    val motionLayout = containerView.findViewById<MotionLayout>(R.id.motionLayout)
    motionLayout.updateConstraintVisibility(
      startAndEndContainerIds = R.id.contentContainerInitial,
      favoritesCheckboxId = R.id.favoritesCheckbox,
      visible = false
    )
  }

  /**
   * Starts with the checkbox hidden in the start/end set; each checkNotNull throws
   * IllegalStateException if the layout lacks that view.
   */
  private fun setupSystemUi(rootView: View) {
    val container = checkNotNull(rootView.findViewById<MotionLayout>(R.id.motionLayout))
    container.applyCollapsedState(collapsed = false)

    val toolbar = checkNotNull(rootView.findViewById<Toolbar>(R.id.toolbar))
    val checkBox = checkNotNull(rootView.findViewById<ConsolidationFavouriteCheckbox>(R.id.favoritesCheckbox))
    val outlineListener = createOutlineListener(checkBox)
    val appBar: AppBarLayout = checkNotNull(rootView.findViewById<AppBarLayout>(R.id.appBar))
    val uiController = MotionLayoutSystemUIController(container, appBar, toolbar, outlineListener)
    uiController.start()
  }

  private fun setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    recyclerView: RecyclerView
  ) {
    recyclerView.let {
      it.layoutManager = LinearLayoutManager(recyclerView.context)
      it.adapter = adapter
      it.setHasFixedSize(true)
      itemDecoration?.let(it::addItemDecoration)
    }
  }

  /** Shows or hides the favorite button depending on collapsed state */
  private fun MotionLayout.applyCollapsedState(collapsed: Boolean) {
    findViewById<MotionLayout>(R.id.motionLayout).run {
      updateConstraintVisibility(
        startAndEndContainerIds = R.id.contentContainerStartEnd,
        favoritesCheckboxId = R.id.favoritesCheckbox,
        visible = collapsed
      )
    }
  }

  private fun MotionLayout.updateConstraintVisibility(
    @IdRes startAndEndContainerIds: Int,
    @IdRes favoritesCheckboxId: Int,
    visible: Boolean
  ) {
    findViewById<MotionLayout>(R.id.motionLayout).run {
      // Edits the stored constraint set for the given id, then updateState writes it back so the
      // layout uses the change. INVISIBLE rather than GONE keeps the checkbox's space, so showing
      // or hiding it does not shift other views.
      val rootConstraint = getConstraintSet(startAndEndContainerIds)
      rootConstraint.getConstraint(favoritesCheckboxId).propertySet.apply {
        mApply = visible.not()
        visibility = when (visible) {
          true -> View.VISIBLE
          false -> View.INVISIBLE
        }
      }
      startAndEndContainerIds.let { updateState(it, rootConstraint) }
    }
  }

  override fun setEnabled(isChecked: Boolean?) {
    val container = containerView.findViewById<MotionLayout>(R.id.motionLayout)
    val checkbox = containerView.findViewById<ConsolidationFavouriteCheckbox>(R.id.favoritesCheckbox)
    // Depending on the value we decide whether we will show/hide the checkbox
    isChecked?.let {
      container.applyCollapsedState(collapsed = true)
      checkbox.isChecked = isChecked
      // The listener replaces any earlier one; a click toggles the box itself and then reports the
      // new state, so clicking an unchecked box reports true.
      checkbox.setOnClickListener { onCheckboxClicked(checkbox, this) }
    } ?: run { container.applyCollapsedState(collapsed = false) }
  }

  override fun setItems(carouselItems: List<CarouselItem>) {
    containerView.findViewById<SlidingImageView>(R.id.gallery)?.apply {
      if (carouselItems.isEmpty()) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
        setGallery(carouselItems)
      }
    }
  }

  override fun setElements(pageElements: List<PageElement>) {
    // List equality skips the full refresh when the new list equals the current one element by
    // element.
    if (pageAdapter.items != pageElements) {
      pageAdapter.items = pageElements
      pageAdapter.notifyDataSetChanged()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // setupSystemUi hides the checkbox in the start/end set and initMotionLayout hides it in the
    // initial set, so it stays hidden in both until setEnabled gets a value.
    setupSystemUi(containerView)
    setupRecyclerView(pageAdapter,
      checkNotNull(containerView.findViewById<RecyclerView>(R.id.pageContent)))
    val toolbar: Toolbar = containerView.findViewById(R.id.toolbar)
    toolbar.setAsSupportActionBar()
    // Initialize a motionLayout
    initMotionLayout()
  }

  private companion object {
    val onCheckboxClicked = { checkBox: ConsolidationFavouriteCheckbox, view: MotionLayoutContainerImpl ->
      checkBox.toggle()
      view.checkedListener?.let { it(checkBox.isChecked) }
    }

    val createOutlineListener = { view: CardView ->
      object : (Float) -> Unit {
        override fun invoke(position: Float) {
          when {
            // Between 0.1 and 0.33 nothing changes, so the outline is dropped once position
            // reaches 0.33 and comes back only at 0.1 or below; a position of 0.2 keeps whichever
            // state came last.
            position >= 0.33F -> if (view.outlineProvider != null) {
              view.outlineProvider = null
            }
            position <= 0.1F -> {
              if (view.outlineProvider == null) {
                view.outlineProvider = ViewOutlineProvider.BACKGROUND
              }
            }
          }
        }
      }
    }
  }

  override fun setTitle(sequence: CharSequence?) {
    containerView.findViewById<TextView>(R.id.title)?.apply { text = sequence }
  }

}

/*
 * Shows one list of tracks chosen by mode: subtitles or qualities copied from the activity's
 * PlaybackViewModel, or a sortable list that fetchTracks reloads. onCreateView builds the binding.
 * onViewCreated then attaches an ArrayAdapter over tracks and fills it by mode, and refreshList
 * notifies that adapter and shows the list. When there is nothing to choose from, an info panel
 * replaces the list. mode is read only in onViewCreated, so it must be set before that runs.
 */
package app.media.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.chd.videoplayer.R
import com.google.android.gms.internal.ads.fy
import com.google.android.gms.internal.ads.sf1
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import db.TrackBinding
import player.PlaybackViewModel
import o3.ClickRunnable
import app.listeners.ItemClickListener
import v4.InitHolder
import views.ViewBinder

class TrackListFragment : Fragment() {
    /**
     * Assigned in onCreateView, which the fragment lifecycle calls before onViewCreated reads it.
     */
    lateinit var binding: TrackBinding

    // mode 1 -> subtitle
    // mode 2 -> sortable list
    // mode 3 -> quality
    var mode: Int = 1
    lateinit var arrAdapter: BaseAdapter
    /**
     * The adapter built in onViewCreated is given this list, so it is only cleared and refilled,
     * never reassigned.
     */
    val tracks = arrayListOf<Any>()
    var filteredTracks: MutableList<Any> = arrayListOf()
    /**
     * sortType is passed with sortOrder to task.b on every fetchTracks call, so set both before
     * calling fetchTracks for a new order.
     */
    var sortType: Int = 0
    var sortOrder: String = "DESC"
    lateinit var init: InitHolder
    /**
     * The view model is scoped to the activity, so all fragments of that activity share the same
     * PlaybackViewModel and its trackLists.
     */
    val viewModelLazy = activityViewModels<PlaybackViewModel>()

    companion object {
        @JvmField
        val MODE_ALL = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init = getViewModel().init
        // ArrayAdapter shows each element of tracks through its toString().
        val adapter = ArrayAdapter(
            init.activity as AppCompatActivity,
            R.layout.flutter_simple_list_item_1,
            tracks
        )

        (binding.listView as ListView).adapter = adapter
        // This is the same adapter kept as a lateinit field. Calling fetchTracks or refreshList
        // before onViewCreated has run would throw UninitializedPropertyAccessException.
        arrAdapter = (binding.listView as ListView).adapter as BaseAdapter
        (binding.listView as ListView).onItemClickListener =
            ItemClickListener(
                this,
                1
            )

        when (mode) {
            2 -> {
                (binding.sortOrder as MaterialTextView).setOnClickListener(ClickRunnable(this, 9))
                fetchTracks()
            }

            1 -> {// if got subtitle
                if (getViewModel().trackLists.subtitles.isEmpty()) {
                    (binding.layoutInfo as ConstraintLayout).visibility = View.VISIBLE
                    (binding.iconInfo as ShapeableImageView).setImageResource(R.drawable.flutter_subtitles_off_icon)
                    (binding.textInfo as MaterialTextView).text =
                        requireContext().getString(R.string.flutter_no_subtitle_available)
                } else {
                    // tracks is cleared before addAll because it is the adapter's backing list and
                    // outlives the view, so reopening in this mode would otherwise duplicate
                    // entries.
                    tracks.clear()
                    tracks.addAll(getViewModel().trackLists.subtitles)
                    refreshList()
                }
            }

            3 -> {
                // With zero or one quality the info panel shows; the list appears only when there
                // are two or more qualities.
                if (getViewModel().trackLists.qualities.size < 2) {
                    (binding.layoutInfo as ConstraintLayout).visibility = View.VISIBLE
                    (binding.iconInfo as ShapeableImageView).setImageResource(
                        R.drawable.flutter_play_arrow_icon
                    )
                    (binding.textInfo as MaterialTextView).text =
                        requireContext().getString(R.string.flutter_no_video_quality)
                } else {
                    tracks.clear()
                    tracks.addAll(getViewModel().trackLists.qualities)
                    refreshList()
                }
            }
        }
    }

    fun getViewModel(): PlaybackViewModel {
        return viewModelLazy.value
    }

    /**
     * Hides both the info panel and the list, then empties the data and notifies the adapter
     * before calling task.b with the current sortType, sortOrder and an fy built on this fragment.
     * Nothing here shows the list again; refreshList is the method that does.
     */
    fun fetchTracks() {
        (binding.layoutInfo as ConstraintLayout).visibility = View.GONE
        (binding.listView as ListView).visibility = View.GONE
        tracks.clear()
        filteredTracks.clear()
        arrAdapter.notifyDataSetChanged()

        val mActivity = init.activity as AppCompatActivity
        val task = sf1(mActivity, 2)
        task.b(sortType, sortOrder, fy(this, 0))
    }

    /**
     * Call this after changing tracks. notifyDataSetChanged redraws the rows, and the list is made
     * visible even if fetchTracks hid it.
     */
    fun refreshList() {
        arrAdapter.notifyDataSetChanged()
        (binding.listView as ListView).visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.flutter_fragment_activity, container, false)
        val id = rootView.resources
        var v = R.id.flutter_constraint_layout_info
        // Each required child is looked up by id, and a missing one throws with its resource name.
        // v is reused so the message names the id that failed, and a view of another type fails
        // the cast.
        val layoutInfo = ViewBinder.findChildViewById(v, rootView) as ConstraintLayout?
        if (layoutInfo == null) throw NullPointerException("Missing required view with ID: ${id.getResourceName(v)}")
        v = R.id.flutter_icon_info
        val iconInfo = ViewBinder.findChildViewById(v, rootView) as ShapeableImageView?
        if (iconInfo == null) throw NullPointerException("Missing required view with ID: ${id.getResourceName(v)}")
        v = R.id.flutter_list_view
        val listView = ViewBinder.findChildViewById(v, rootView) as ListView?
        if (listView == null) throw NullPointerException("Missing required view with ID: ${id.getResourceName(v)}")
        v = R.id.flutter_sort_order
        val sortOrder = ViewBinder.findChildViewById(v, rootView) as MaterialTextView?
        if (sortOrder == null) throw NullPointerException("Missing required view with ID: ${id.getResourceName(v)}")
        v = R.id.flutter_text_info
        val textInfo = ViewBinder.findChildViewById(v, rootView) as MaterialTextView?
        if (textInfo == null) throw NullPointerException("Missing required view with ID: ${id.getResourceName(v)}")
        binding = TrackBinding(rootView as ConstraintLayout, layoutInfo, iconInfo, listView, sortOrder, textInfo, 3)
        return binding.root
    }
}

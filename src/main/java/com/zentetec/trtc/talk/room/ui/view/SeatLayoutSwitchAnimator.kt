/*
 * Animates RecyclerView item adds and moves, while removals and changes between different holders
 * finish at once. animateAdd and animateMove only record holders and set a starting alpha or
 * offset. runPendingAnimations then starts the animators and tracks them in runningAnimations.
 * Each finished animator reports its holder, and once no animator or pending entry remains,
 * dispatchFinishedWhenDone tells RecyclerView that all animations have ended. endAnimation and
 * endAnimations cancel work and snap views back to rest.
 */
package com.zentetec.trtc.talk.room.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Custom ItemAnimator that adds a smooth fade + slide animation when switching
 * between grid and circular layout modes.
 */
class SeatLayoutSwitchAnimator : SimpleItemAnimator() {

    /**
     * Length in milliseconds of every add fade and every move set.
     */
    var switchAnimDuration: Long = 350L

    /**
     * Filled by animateMove and drained by runPendingAnimations or the end methods; isRunning
     * counts it.
     */
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Started animators; each removes itself on end, so isRunning stays true until the last one
     * finishes.
     */
    internal val runningAnimations = ArrayList<Animator>()

    /**
     * animateMoveImpl reads only holder, because the start offset is already applied to the view
     * as translation.
     */
    data class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int, val fromY: Int,
        val toX: Int, val toY: Int
    )

    init {
        // With this off, RecyclerView reuses the same holder for a changed item, so animateChange
        // receives matching holders and handles them as moves.
        supportsChangeAnimations = false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Removal is reported finished immediately; returning false means nothing is queued for
        // runPendingAnimations.
        dispatchRemoveFinished(holder)
        return false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Starts invisible so the fade in animateAddImpl goes from 0 to 1.
        holder.itemView.alpha = 0f
        pendingAdds.add(holder)
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int, fromY: Int, toX: Int, toY: Int
    ): Boolean {
        val view = holder.itemView
        // Example: moving from x=100 to x=40 with no current translation gives deltaX 60, so the
        // view is drawn at its old spot and slides to 0. Adding the current translation keeps a
        // view that was mid-slide from jumping.
        val deltaX = fromX - toX + view.translationX.toInt()
        val deltaY = fromY - toY + view.translationY.toInt()
        // Stops any running animator on this view so it can't overwrite the new offset.
        cancelAnimatorsOf(view)

        view.translationX = 0f
        view.translationY = 0f

        // Nothing to animate: report done and return false so it isn't counted as pending.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }

        view.translationX = deltaX.toFloat()
        view.translationY = deltaY.toFloat()
        // Slightly faded during the slide; animateMoveImpl brings alpha back to 1.
        view.alpha = 0.85f

        pendingMoves.add(MoveInfo(holder, fromX, fromY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
        }
        // Different holders are both reported finished at once, old first, with no cross-fade.
        dispatchChangeFinished(oldHolder, true)
        dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        // Working on copies lets both lists be cleared before animators start, so isRunning then
        // depends only on runningAnimations.
        val moves = ArrayList(pendingMoves)
        val adds = ArrayList(pendingAdds)
        pendingMoves.clear()
        pendingAdds.clear()

        // Moves start before adds; both use the same duration and run in parallel.
        for (info in moves) animateMoveImpl(info)
        if (adds.isNotEmpty()) {
            for (holder in adds) animateAddImpl(holder)
        }
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView

        val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
            duration = switchAnimDuration
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.alpha = 1f
                    // Removes itself before dispatchFinishedWhenDone so that the last animator to
                    // finish sees an empty list.
                    runningAnimations.remove(animation)
                    dispatchAddFinished(holder)
                    dispatchFinishedWhenDone()
                }
                // Only restores alpha; Animator.cancel also calls onAnimationEnd, which does the
                // bookkeeping.
                override fun onAnimationCancel(animation: Animator) {
                    view.alpha = 1f
                }
            })
        }

        runningAnimations.add(alphaAnim)
        alphaAnim.start()
    }

    private fun animateMoveImpl(info: MoveInfo) {
        val view = info.holder.itemView

        // These animate translation back to 0, sliding the view from its old spot into its new
        // layout position.
        val scaleX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f)
        val scaleY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f)

        val set = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = switchAnimDuration
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.translationX = 0f
                    view.translationY = 0f
                    view.alpha = 1f
                    runningAnimations.remove(animation)
                    dispatchMoveFinished(info.holder)
                    dispatchFinishedWhenDone()
                }
                override fun onAnimationCancel(animation: Animator) {
                    view.translationX = 0f
                    view.translationY = 0f
                    view.alpha = 1f
                }
            })
        }

        runningAnimations.add(set)
        set.start()
    }

    /**
     * Snaps one holder to rest and reports any pending move or add for it as finished, then checks
     * whether everything is done.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        cancelAnimatorsOf(view)
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f
        val moves = pendingMoves.filter { it.holder == item }
        pendingMoves.removeAll(moves)
        // Dispatches once per matching pending move entry.
        for (info in moves) dispatchMoveFinished(item)
        if (pendingAdds.remove(item)) dispatchAddFinished(item)
        dispatchFinishedWhenDone()
    }

    private fun cancelAnimatorsOf(view: View) {
        // Iterates a copy, because cancel triggers end listeners that remove from
        // runningAnimations.
        for (anim in ArrayList(runningAnimations)) {
            // A set is matched through its child animators' targets; add fades are single
            // ObjectAnimators.
            val animators = if (anim is AnimatorSet) anim.childAnimations else listOf(anim)
            if (animators.any { (it as? ObjectAnimator)?.target === view }) anim.cancel()
        }
    }

    override fun endAnimations() {
        val animations = ArrayList(runningAnimations)
        // Cancelling runs each end listener, which dispatches its holder; the clear removes
        // whatever remains.
        for (anim in animations) anim.cancel()
        runningAnimations.clear()

        for (info in pendingMoves) {
            info.holder.itemView.translationX = 0f
            info.holder.itemView.translationY = 0f
            info.holder.itemView.alpha = 1f
            dispatchMoveFinished(info.holder)
        }
        pendingMoves.clear()
        for (holder in pendingAdds) {
            holder.itemView.alpha = 1f
            dispatchAddFinished(holder)
        }
        pendingAdds.clear()

        // Reported after all pending holders are released, whether or not anything was running.
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean {
        return runningAnimations.isNotEmpty() ||
                pendingMoves.isNotEmpty() ||
                pendingAdds.isNotEmpty()
    }

    /**
     * Called after each animator or holder finishes; fires the final callback only when nothing is
     * running or pending.
     */
    internal fun dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }
}

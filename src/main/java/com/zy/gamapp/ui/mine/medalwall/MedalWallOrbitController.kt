/*
 * Drives a four-card orbit carousel on the medal wall screen. Each card view is moved, scaled,
 * faded and layered onto one of four fixed slots, and the slot geometry is read once from the
 * laid-out card views themselves. The holders list order is the slot order, so the holder at index
 * i sits in slot i. Binding fills cards from the hall list by that index. A step animates every
 * card along a curve to the neighbouring slot, then rotates the list so indices match slots again.
 * Geometry work waits for the stage view's layout by posting a retry, and badges are
 * counter-scaled so they keep their on-screen size.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.zy.gamapp.databinding.ActivityMedalWallBinding
import com.zy.gamapp.model.responseBean.MedalWallOrbitItem
import com.zy.gamapp.model.responseBean.MedalWallUiState
import com.zy.gamapp.utils.GlideKtxUtils

internal class MedalWallOrbitController(
    private val binding: ActivityMedalWallBinding
) {
    /**
     * Groups one card's views with the geometry captured from its first layout.
     */
    internal data class OrbitCardHolder(
        val container: View,
        val imageView: ImageView,
        val badgeView: TextView
    ) {
        /**
         * Container position and size at capture time. Every translation and scale is computed
         * against this baseline, because this class only changes the view's transforms afterwards.
         */
        var x = 0f
        var y = 0f
        var width = 0f
        var height = 0f

        /**
         * Must run before any transform is applied. With the pivot at the top-left corner,
         * translating by slot.x - x and scaling by slot.width / width puts the card exactly on the
         * slot's rectangle. The badge pivot is set in a posted runnable, so the badge width is
         * read later rather than now.
         */
        fun captureLayout() {
            container.pivotX = 0f
            container.pivotY = 0f
            badgeView.post { resetBadgePivot(this) }
            x = container.x
            y = container.y
            width = container.width.toFloat()
            height = container.height.toFloat()
        }

        // Pivot at the badge's top-right corner so counter-scaling keeps it in place.
        private fun resetBadgePivot(holder: OrbitCardHolder) {
            holder.badgeView.pivotX = holder.badgeView.width.toFloat()
            holder.badgeView.pivotY = 0f
        }
    }

    /**
     * Target geometry for one slot, in the coordinates View.x and View.y report. Alpha and z keep
     * the centre slot opaque and on top, and put the other slots dimmer and behind it.
     */
    private data class OrbitSlotSpec(
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val alpha: Float,
        val rotation: Float,
        val z: Float
    )

    /**
     * Order is slot order: index 0 shows in the centre slot, 1 left, 2 top and 3 right. Steps
     * rotate this list, so a holder's index changes while its views stay the same.
     */
    private val holders = mutableListOf(
        OrbitCardHolder(binding.layoutOrbitCenter, binding.ivCenterHall, binding.tvCenterBadge),
        OrbitCardHolder(binding.layoutOrbitLeft, binding.ivLeftHall, binding.tvLeftBadge),
        OrbitCardHolder(binding.layoutOrbitTop, binding.ivTopHall, binding.tvTopBadge),
        OrbitCardHolder(binding.layoutOrbitRight, binding.ivRightHall, binding.tvRightBadge)
    )

    /**
     * Filled once by prepareSlots and indexed like holders. applyLayout and createArcAnimator read
     * it, so they may only run once slotsPrepared is true.
     */
    private val slotSpecs = mutableListOf<OrbitSlotSpec>()
    private var runningAnimator: AnimatorSet? = null
    private var slotsPrepared = false

    /**
     * Items are matched by slot index, not by card: after any rotation, hallList[0] still goes to
     * whichever card sits in the centre. When the list has fewer than four items, the remaining
     * cards are left empty and disabled.
     */
    fun bind(state: MedalWallUiState) {
        if (!prepareSlots { bind(state) }) return
        holders.forEachIndexed { index, holder ->
            bindItem(holder, state.hallList.getOrNull(index))
        }
        applyLayout()
    }

    /**
     * Cancelling marks the running step as canceled, so its end callback neither reorders holders
     * nor calls onStepEnd, and the cards keep their mid-animation transforms.
     */
    fun cancelAnimations() {
        runningAnimator?.cancel()
        runningAnimator = null
        holders.forEach { it.container.animate().cancel() }
    }

    /**
     * Each card moves one slot forward, with 3 wrapping to 0: centre to left, left to top, top to
     * right and right to centre. Afterwards the last holder moves to the front, so index 0 is
     * again the centre card.
     */
    fun animateClockwiseStep(onStepEnd: () -> Unit) {
        animateStep(
            targetSlotForHolder = { holderIndex ->
                if (holderIndex == LAST_SLOT_INDEX) SLOT_INDEX_0 else holderIndex + 1
            },
            reorderAfterAnimation = { rotateHoldersClockwise() },
            onStepEnd = onStepEnd
        )
    }

    /**
     * Mirror of the clockwise step: slot 0 wraps to 3, and afterwards the first holder moves to
     * the end.
     */
    fun animateCounterClockwiseStep(onStepEnd: () -> Unit) {
        animateStep(
            targetSlotForHolder = { holderIndex ->
                if (holderIndex == SLOT_INDEX_0) LAST_SLOT_INDEX else holderIndex - 1
            },
            reorderAfterAnimation = { rotateHoldersCounterClockwise() },
            onStepEnd = onStepEnd
        )
    }

    private fun animateStep(
        targetSlotForHolder: (Int) -> Int,
        reorderAfterAnimation: () -> Unit,
        onStepEnd: () -> Unit
    ) {
        // If the stage has not been laid out yet, the whole step is re-posted with the same
        // arguments.
        if (!prepareSlots { animateStep(targetSlotForHolder, reorderAfterAnimation, onStepEnd) }) return
        val animators = ArrayList<Animator>(holders.size)
        holders.forEachIndexed { index, holder ->
            animators.add(createArcAnimator(holder, index, targetSlotForHolder(index)))
        }
        // Cancelling the previous set triggers its onAnimationCancel, which skips its reordering,
        // so the holder indices still name the slots that the new animators start from.
        runningAnimator?.cancel()
        val animatorSet = AnimatorSet().apply {
            // Duration and interpolator set on the set apply to every child, so all cards move in
            // lockstep and the path progress is eased.
            duration = ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
        }
        // Per-step flag. onAnimationCancel is delivered before onAnimationEnd, so a canceled set
        // still reaches onAnimationEnd but returns early.
        var canceled = false
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The field is cleared only if it still points at this set, because a newer step
                // may already have replaced it.
                if (runningAnimator === animation) {
                    runningAnimator = null
                }
                if (canceled) return
                // Reordering and then running applyLayout snaps every card exactly onto its new
                // slot, so small drift in the animated values does not build up over steps.
                reorderAfterAnimation()
                applyLayout()
                onStepEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }
        })
        animatorSet.start()
        runningAnimator = animatorSet
    }

    /**
     * Returns true when slot geometry is ready and the caller may proceed. Otherwise it posts a
     * retry on the stage and returns false, and the caller must return and leave the rerun to
     * onReady. The posted retry calls onReady directly if slots were prepared in the meantime.
     */
    private fun prepareSlots(onReady: () -> Unit): Boolean {
        if (slotsPrepared) return true
        // Positions and sizes are not final before layout, and capturing early would give zero
        // widths and therefore divisions by zero in the scale math.
        if (!binding.layoutOrbitStage.isLaidOut) {
            binding.layoutOrbitStage.post { if (slotsPrepared) onReady() else prepareSlots(onReady) }
            return false
        }
        // Holders are still in their initial order here, so holder i's captured rectangle equals
        // slot i, and the first applyLayout gives zero translation and unit scale.
        holders.forEach { it.captureLayout() }
        slotSpecs.clear()
        // Centre slot is fully opaque and has the highest z, so it draws above the other cards.
        slotSpecs.add(
            OrbitSlotSpec(
                binding.layoutOrbitCenter.x,
                binding.layoutOrbitCenter.y,
                binding.layoutOrbitCenter.width.toFloat(),
                binding.layoutOrbitCenter.height.toFloat(),
                1f,
                0f,
                24f
            )
        )
        // Left slot; its alpha and z match the right slot.
        slotSpecs.add(
            OrbitSlotSpec(
                binding.layoutOrbitLeft.x,
                binding.layoutOrbitLeft.y,
                binding.layoutOrbitLeft.width.toFloat(),
                binding.layoutOrbitLeft.height.toFloat(),
                .82f,
                0f,
                12f
            )
        )
        // Top slot is the faintest and the lowest, drawn behind both side cards.
        slotSpecs.add(
            OrbitSlotSpec(
                binding.layoutOrbitTop.x,
                binding.layoutOrbitTop.y,
                binding.layoutOrbitTop.width.toFloat(),
                binding.layoutOrbitTop.height.toFloat(),
                .72f,
                0f,
                9f
            )
        )
        slotSpecs.add(
            OrbitSlotSpec(
                binding.layoutOrbitRight.x,
                binding.layoutOrbitRight.y,
                binding.layoutOrbitRight.width.toFloat(),
                binding.layoutOrbitRight.height.toFloat(),
                .82f,
                0f,
                12f
            )
        )
        // Set before onReady, so the re-entered call finds the slots prepared and goes straight
        // through.
        slotsPrepared = true
        applyLayout()
        onReady()
        return true
    }

    /**
     * Snaps each holder onto the slot matching its index. For example, a card captured at x=40 and
     * 200 wide, placed into a slot at x=300 and 160 wide, gets translationX 260, scaleX 0.8 and a
     * badge scaleX of 1.25.
     */
    private fun applyLayout() {
        holders.forEachIndexed { index, holder ->
            val spec = slotSpecs[index]
            val scaleX = spec.width / holder.width
            val scaleY = spec.height / holder.height
            holder.container.apply {
                translationX = spec.x - holder.x
                translationY = spec.y - holder.y
                this.scaleX = scaleX
                this.scaleY = scaleY
                alpha = spec.alpha
                rotation = spec.rotation
            }
            holder.badgeView.apply {
                this.scaleX = counterScale(scaleX)
                this.scaleY = counterScale(scaleY)
            }
            // z sets the draw order among the overlapping cards.
            ViewCompat.setTranslationZ(holder.container, spec.z)
        }
    }

    /**
     * The tag holds the item's typeSub, or null for an empty slot.
     */
    private fun bindItem(holder: OrbitCardHolder, item: MedalWallOrbitItem?) {
        holder.container.tag = item?.typeSub
        holder.container.isEnabled = item != null
        holder.imageView.isVisible = item != null
        if (item != null) {
            GlideKtxUtils.loadIcon(holder.container, item.staticUrl, holder.imageView)
        } else {
            // Clearing the drawable stops the card from keeping the icon it showed for an earlier
            // item.
            holder.imageView.setImageDrawable(null)
        }
        // The badge shows only when hasRedDot is true; a null item or a false flag hides it.
        holder.badgeView.isVisible = item?.hasRedDot == true
    }

    /**
     * The last holder goes to the front, so [C, L, T, R] becomes [R, C, L, T], matching the card
     * in slot 3 having just moved to slot 0.
     */
    private fun rotateHoldersClockwise() {
        val bottomHolder = holders.removeAt(holders.lastIndex)
        holders.add(0, bottomHolder)
    }

    /**
     * The first holder goes to the end, so [C, L, T, R] becomes [L, T, R, C].
     */
    private fun rotateHoldersCounterClockwise() {
        val topHolder = holders.removeAt(0)
        holders.add(topHolder)
    }

    private fun createMoveAnimator(holder: OrbitCardHolder, target: OrbitSlotSpec): AnimatorSet {
        val translationX = target.x - holder.x
        val translationY = target.y - holder.y
        val scaleX = target.width / holder.width
        val scaleY = target.height / holder.height
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(holder.container, View.TRANSLATION_X, holder.container.translationX, translationX),
                ObjectAnimator.ofFloat(holder.container, View.TRANSLATION_Y, holder.container.translationY, translationY),
                ObjectAnimator.ofFloat(holder.container, View.SCALE_X, holder.container.scaleX, scaleX),
                ObjectAnimator.ofFloat(holder.container, View.SCALE_Y, holder.container.scaleY, scaleY),
                ObjectAnimator.ofFloat(holder.container, View.ALPHA, holder.container.alpha, target.alpha),
                ObjectAnimator.ofFloat(holder.container, View.ROTATION, holder.container.rotation, target.rotation),
                ObjectAnimator.ofFloat(holder.container, View.TRANSLATION_Z, ViewCompat.getTranslationZ(holder.container), target.z),
                ObjectAnimator.ofFloat(holder.badgeView, View.SCALE_X, holder.badgeView.scaleX, counterScale(scaleX)),
                ObjectAnimator.ofFloat(holder.badgeView, View.SCALE_Y, holder.badgeView.scaleY, counterScale(scaleY))
            )
        }
    }

    /**
     * Builds one card's move between two slots. Position follows a curve between slot centres,
     * with scale interpolated by hand in the same listener. Alpha, rotation, z and badge scale run
     * as separate property animators that start from the card's current values.
     */
    private fun createArcAnimator(
        holder: OrbitCardHolder,
        fromSlotIndex: Int,
        toSlotIndex: Int
    ): AnimatorSet {
        val fromSpec = slotSpecs[fromSlotIndex]
        val toSpec = slotSpecs[toSlotIndex]

        // Centres are interpolated rather than corners, so a card that changes size travels along
        // one smooth curve.
        val startCenterX = fromSpec.x + fromSpec.width / 2f
        val startCenterY = fromSpec.y + fromSpec.height / 2f
        val endCenterX = toSpec.x + toSpec.width / 2f
        val endCenterY = toSpec.y + toSpec.height / 2f

        // Push the control point off the straight line so each move follows a curved path.
        var controlCenterX = (startCenterX + endCenterX) / 2f
        var controlCenterY = (startCenterY + endCenterY) / 2f
        // Each of the eight neighbour moves shifts the control point 80 px along one axis and 40
        // px along the other. For 0→1 with centres (100,300) and (300,300), the midpoint (200,300)
        // becomes (160,380). Any other pair keeps the midpoint, which makes the curve a straight
        // line.
        when {
            fromSlotIndex == LAST_SLOT_INDEX && toSlotIndex == SLOT_INDEX_0 -> {
                controlCenterX += 80f
                controlCenterY += 40f
            }

            fromSlotIndex == SLOT_INDEX_0 && toSlotIndex == SLOT_INDEX_1 -> {
                controlCenterX -= 40f
                controlCenterY += 80f
            }

            fromSlotIndex == SLOT_INDEX_1 && toSlotIndex == SLOT_INDEX_2 -> {
                controlCenterX -= 80f
                controlCenterY -= 40f
            }

            fromSlotIndex == SLOT_INDEX_2 && toSlotIndex == LAST_SLOT_INDEX -> {
                controlCenterX += 40f
                controlCenterY -= 80f
            }

            fromSlotIndex == SLOT_INDEX_0 && toSlotIndex == LAST_SLOT_INDEX -> {
                controlCenterX += 40f
                controlCenterY += 80f
            }

            fromSlotIndex == LAST_SLOT_INDEX && toSlotIndex == SLOT_INDEX_2 -> {
                controlCenterX += 80f
                controlCenterY -= 40f
            }

            fromSlotIndex == SLOT_INDEX_2 && toSlotIndex == SLOT_INDEX_1 -> {
                controlCenterX -= 40f
                controlCenterY -= 80f
            }

            fromSlotIndex == SLOT_INDEX_1 && toSlotIndex == SLOT_INDEX_0 -> {
                controlCenterX -= 80f
                controlCenterY += 40f
            }
        }

        // Scales are relative to the card's captured size, the same rule applyLayout uses, so the
        // animation ends where the later snap places the card.
        val startScaleX = fromSpec.width / holder.width
        val startScaleY = fromSpec.height / holder.height
        val endScaleX = toSpec.width / holder.width
        val endScaleY = toSpec.height / holder.height

        val pathAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                // Quadratic Bezier between the slot centers, keeping the scaled card centered on the curve.
                val progress = animator.animatedValue as Float
                val inverseProgress = 1f - progress
                // Quadratic Bezier weights. At progress 0.5 they are 0.25, 0.5 and 0.25, so with x
                // values 100, 160 and 300 the centre lands at 180.
                val quadStart = inverseProgress * inverseProgress
                val quadControl = 2f * inverseProgress * progress
                val quadEnd = progress * progress
                val currentScaleX = startScaleX + (endScaleX - startScaleX) * progress
                val currentScaleY = startScaleY + (endScaleY - startScaleY) * progress
                val currentWidth = holder.width * currentScaleX
                val currentHeight = holder.height * currentScaleY

                // Turns the curve point, which is a centre, into a translation: subtract half the
                // current scaled width to get the left edge, then subtract the captured x. This
                // holds only because the pivot is the top-left corner.
                holder.container.translationX = startCenterX * quadStart +
                    controlCenterX * quadControl +
                    endCenterX * quadEnd -
                    currentWidth / 2f -
                    holder.x
                holder.container.translationY = startCenterY * quadStart +
                    controlCenterY * quadControl +
                    endCenterY * quadEnd -
                    currentHeight / 2f -
                    holder.y
                holder.container.scaleX = currentScaleX
                holder.container.scaleY = currentScaleY
            }
        }

        val alphaAnimator = ObjectAnimator.ofFloat(
            holder.container,
            View.ALPHA,
            holder.container.alpha,
            toSpec.alpha
        )
        val rotationAnimator = ObjectAnimator.ofFloat(
            holder.container,
            View.ROTATION,
            holder.container.rotation,
            toSpec.rotation
        )
        val zAnimator = ObjectAnimator.ofFloat(
            holder.container,
            View.TRANSLATION_Z,
            ViewCompat.getTranslationZ(holder.container),
            toSpec.z
        )
        // The badge ends at the inverse of the card's final scale, so its on-screen size is kept
        // at the destination slot.
        val badgeScaleXAnimator = ObjectAnimator.ofFloat(
            holder.badgeView,
            View.SCALE_X,
            holder.badgeView.scaleX,
            counterScale(endScaleX)
        )
        val badgeScaleYAnimator = ObjectAnimator.ofFloat(
            holder.badgeView,
            View.SCALE_Y,
            holder.badgeView.scaleY,
            counterScale(endScaleY)
        )

        return AnimatorSet().apply {
            playTogether(
                pathAnimator,
                alphaAnimator,
                rotationAnimator,
                zAnimator,
                badgeScaleXAnimator,
                badgeScaleYAnimator
            )
        }
    }

    /**
     * Returns the inverse of a card scale so a badge inside the scaled card keeps its size; for
     * example, 0.8 gives 1.25. A zero or negative scale gives 1 instead of dividing by zero or
     * flipping the badge.
     */
    private fun counterScale(containerScale: Float): Float {
        if (containerScale <= 0f) return 1f
        return 1f / containerScale
    }

    companion object {
        /**
         * Length of one orbit step, in milliseconds.
         */
        private const val ANIMATION_DURATION_MS = 360L
        /**
         * Slot indices, matching positions in slotSpecs and holders.
         */
        private const val SLOT_INDEX_0 = 0
        private const val SLOT_INDEX_1 = 1
        private const val SLOT_INDEX_2 = 2
        private const val LAST_SLOT_INDEX = 3
    }
}

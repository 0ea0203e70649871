/*
 * Turns the activity's live plan list into cards built in code. onCreateViewHolder stacks four
 * texts on a card and attaches one click listener, and onBindViewHolder fills them from the plan
 * at that position and from the activity's selectedIndex and payWallConfig. Each card's tag
 * carries its position, which the click listener reads to change selectedIndex before the list is
 * refreshed.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import qr.barcode.scanner.activity.VipActivity

/**
 * The paywall's plan list: one card per plan of [VipActivity.plans] with its period, price, trial
 * and the paywall's recommendation badge; the selected plan is outlined. kind 1 is the vertical
 * list (full-width rows), 0 the horizontal one (side-by-side cards). A tap selects the plan and
 * starts its purchase (VipPlanClickListener kinds 11 / else; the card's tag is its index).
 * There is no item layout in the tree, so the card is built in code.
 */
class VipPlanAdapter(val activity : VipActivity, val kind : Int) : RecyclerView.Adapter<VipPlanAdapter.PlanViewHolder>() {
	
	class PlanViewHolder(val card : LinearLayout, val badge : TextView, val period : TextView, val price : TextView, val trial : TextView) :
		RecyclerView.ViewHolder(card)
	
	/**
	 * Read live from the activity, so the list must be refreshed after plans change.
	 */
	override fun getItemCount() : Int = activity.plans.size
	
	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : PlanViewHolder {
		val context = parent.context
		val card = LinearLayout(context)
		card.orientation = LinearLayout.VERTICAL
		card.gravity = if (kind == 1) Gravity.START else Gravity.CENTER_HORIZONTAL
		val pad = SizeUtils.dp2px(12f)
		card.setPadding(pad, pad, pad, pad)
		val params = RecyclerView.LayoutParams(
			if (kind == 1) ViewGroup.LayoutParams.MATCH_PARENT else SizeUtils.dp2px(110f),
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		val margin = SizeUtils.dp2px(6f)
		params.setMargins(margin, margin, margin, margin)
		card.layoutParams = params
		// Each call appends a new TextView to the card, so the call order below fixes the
		// top-to-bottom order: badge, period, price, trial.
		fun text(sizeSp : Float, bold : Boolean) : TextView = TextView(context).also {
			it.textSize = sizeSp
			it.setTextColor(Color.parseColor("#212121"))
			if (bold) it.setTypeface(it.typeface, Typeface.BOLD)
			card.addView(it)
		}
		val badge = text(12f, true).also { it.setTextColor(Color.parseColor("#D84315")) }
		val period = text(16f, true)
		val price = text(18f, true)
		val trial = text(12f, false)
		// The listener kind follows the layout: 11 for the vertical list and 12 for the horizontal
		// one.
		card.setOnClickListener(VipPlanClickListener(if (kind == 1) 11 else 12, activity, this))
		return PlanViewHolder(card, badge, period, price, trial)
	}
	
	override fun onBindViewHolder(holder : PlanViewHolder, position : Int) {
		val plan = activity.plans[position]
		val selected = position == activity.selectedIndex
		// Set on every bind because recycled cards change position; the click listener casts this
		// tag to Int.
		holder.card.tag = position
		holder.card.isSelected = selected
		// A new drawable is made on every bind, so a recycled card always shows its current state,
		// with a 2 dp stroke when selected and 1 dp otherwise.
		holder.card.background = GradientDrawable().also {
			it.cornerRadius = SizeUtils.dp2px(12f).toFloat()
			// The page is light: a white card with a grey outline, the selected one amber.
			it.setColor(if (selected) Color.parseColor("#FFF4D6") else Color.WHITE)
			it.setStroke(SizeUtils.dp2px(if (selected) 2f else 1f), if (selected) Color.parseColor("#F5A300") else Color.parseColor("#D0D0D0"))
		}
		// A missing map, a missing plan id or an empty text all hide the badge.
		val recommendation = activity.payWallConfig.planRecommendation?.get(plan.planId) as String?
		holder.badge.text = recommendation.orEmpty()
		holder.badge.visibility = if (recommendation.isNullOrEmpty()) View.GONE else View.VISIBLE
		// Falls back to the product id when the plan has no period label.
		holder.period.text = plan.periodLabel() ?: plan.productId
		holder.price.text = plan.formattedPrice2
		val trialDays = plan.freeTrialDays()
		// Only a positive count shows the line: 3 gives the free_trial_days text with 3, while 0
		// hides it.
		holder.trial.text = if (trialDays > 0) activity.getString(R.string.free_trial_days, trialDays) else ""
		holder.trial.visibility = if (trialDays > 0) View.VISIBLE else View.GONE
	}
}

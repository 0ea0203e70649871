/*
 * Shows one scan result that start() hands over through the shared companion field scanResult
 * before it launches the screen. onCreate reads the extra_from source and routes back and
 * toolbar-home through BackAdManager. It then fills the result card with three to five action
 * buttons from result.actions, and starts BarcodeImageTask, whose bitmap the save and share
 * listeners use later. onResume may run the primary action once when the screen was opened from a
 * scan, and like() writes the favorite status back to the repository on lifecycleScope.
 */
package qr.barcode.scanner.activity

import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.ActivityResultBinding
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import app.core.AdManager
import app.core.Analytics3
import app.core.BackAdManager
import app.core.BarcodeImageTask
import app.core.CodeMenuClickListener
import app.core.CodeMenu
import app.core.DimensionUtil
import app.core.ImageSaver
import app.core.ResultActionListener
import app.core.ResultMenuListener
import app.core.ResultType
import app.core.SaveShareListener
import app.core.ScanRecord
import app.core.ScanResult
import app.core.ScanTypes
import app.core.ToastPool

import qr.barcode.scanner.ScannerApp

class ResultActivity : BaseActivity() {

    /**
     * Points at this activity; CodeMenu is built with it.
     */
    lateinit var mActivity: ResultActivity
    /**
     * Application context, used for the permission-denied toast.
     */
    lateinit var mContext: Context
    lateinit var typeText: TextView
    lateinit var binding: ActivityResultBinding
    lateinit var backAdManager: BackAdManager
    lateinit var codeColorBtn: ImageView
    lateinit var codeSaveBtn: ImageView
    lateinit var codeShareBtn: ImageView
    lateinit var qrCodeImage: ImageView
    /**
     * Created in onCreate with ResultMenuListener attached, so it is non-null from then on.
     */
    @JvmField
    var codeMenu: CodeMenu? = null
    /**
     * Stays null until the BarcodeImageTask handler runs; it is what ImageSaver receives once
     * storage permission is granted.
     */
    var bitmap: Bitmap? = null
    /**
     * Only read here, and passed as the last argument of ImageSaver.saveImage when the permission
     * result arrives.
     */
    var pendingSave = false
    /**
     * False until the first onResume finishes, so the quick action in onResume fires at most once
     * per created instance.
     */
    var resumed = false
    /**
     * Holds the extra_from value; "from_scan" is the only value that changes behaviour in this
     * class.
     */
    var fromSource = ""

    /**
     * Renders content as a code image and keeps the result in bitmap.
     */
    fun generateCodeImage(content: String?) {
        val task = BarcodeImageTask()
        // The generated bitmap comes back on the main thread; it is kept for save and share.
        task.handler = { generated ->
            bitmap = generated
            qrCodeImage.setImageBitmap(generated)
        }
        // mode lives on BarcodeImageTask itself, not on the task instance, so it must be set
        // before execute(). BARCODE results get mode 1 and every other type, including a null
        // scanResult, gets mode 0.
        if (scanResult?.type == ScanTypes.BARCODE) {
            task.content = content
            BarcodeImageTask.mode = 1
        } else {
            task.content = content
            BarcodeImageTask.mode = 0
        }
        task.execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanResult.toString()

        Analytics3.logEvent("scan_result_activity_create")

        mActivity = this
        mContext = applicationContext
        // If the extra is missing, the screen behaves as if opened from history and records a
        // non-fatal Crashlytics report that contains the intent.
        fromSource = intent.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from") ?: ""
        if (fromSource.isEmpty()) {
            fromSource = "from_history"
            val msg = "No from in result page: $intent"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
        }

        resumed = false
        // The empty lambda means nothing extra runs after the ad; onDestroy clears the callback
        // that AdManager keeps for the same slot name.
        backAdManager = BackAdManager(this, "slot_scan_result") { }
        // Replaces the default back behaviour: the ad is shown first and the activity then
        // finishes, the same as the toolbar home button.
        onBackPressedDispatcher.addCallback(this) {
            backAdManager.show()
            finish()
        }

        binding = ActivityResultBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // These lookups work because setContentView has just attached binding.root.
        typeText = findViewById(R.id.scanned_result_type_of_code)
        codeColorBtn = findViewById(R.id.color_of_result_qrcode_btn)
        codeSaveBtn = findViewById(R.id.save_of_result_qrcode_btn)
        codeShareBtn = findViewById(R.id.share_of_result_qrcode_btn)
        qrCodeImage = findViewById(R.id.result_qr_code_img)
        codeMenu = CodeMenu(mActivity)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.result)
        toolbar.setTitleTextColor(resources.getColor(R.color.black))

        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_btn)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar is padded down by the system status bar height, because the layout flags
        // below draw the content under the status bar.
        val statusBarHeightId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        toolbar.setPadding(0, resources.getDimensionPixelSize(statusBarHeightId), 0, 0)
        disableFitsSystemWindows()
        applyStatusBarStyle()

        // Dark status bar icons on a layout that extends behind the status bar while keeping
        // stable insets.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // supportActionBar is non-null here because setSupportActionBar was called above.
        supportActionBar!!.setTitle(getString(R.string.result))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) //show the activity UP button
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        val result: ScanResult? = scanResult
        if (result != null) {
            val type = result.type
            // Throws if the result type has no entry in TYPE_MAP.
            val reader = ResultType.TYPE_MAP[type]!!
            val actions: List<Int> = result.actions

            // A typeCode of -1 means no icon; otherwise it is loaded as a resource with corners
            // rounded by 10dp converted to pixels.
            if (reader.typeCode != -1) {
                val imageView: ImageView = binding.contentResult.scanResultContentCard.imgResultIcon
                val requestManager = Glide.with(imageView)
                val request = requestManager.load(reader.typeCode)
                request.transform(RoundedCorners(DimensionUtil.dpToPx(10f))).into(imageView)
            }
            // Types at or above LIMIT get their icon padding removed.
            if (type >= ScanTypes.LIMIT) {
                binding.contentResult.scanResultContentCard.imgResultIcon.setPadding(0, 0, 0, 0)
            }
            binding.contentResult.scanResultContentCard.textResultType.setText(getString(reader.typeFlags))
            // The visible slots follow the action count: with 3 actions, slots 3 and 4 are hidden;
            // with 4, only slot 4 is hidden; any other count shows both.
            when (actions.size) {
                3 -> {
                    binding.contentResult.scanResultContentCard.icAction4Layout.setVisibility(View.GONE)
                    binding.contentResult.scanResultContentCard.icAction3Layout.setVisibility(View.GONE)
                }
                4 -> {
                    binding.contentResult.scanResultContentCard.icAction4Layout.setVisibility(View.GONE)
                    binding.contentResult.scanResultContentCard.icAction3Layout.setVisibility(View.VISIBLE)
                }
                else -> {
                    binding.contentResult.scanResultContentCard.icAction4Layout.setVisibility(View.VISIBLE)
                    binding.contentResult.scanResultContentCard.icAction3Layout.setVisibility(View.VISIBLE)
                }
            }

            // Slots 0 to 2 are bound without checking actions.size, while slots 3 and 4 are bound
            // only under the size checks below.
            binding.contentResult.scanResultContentCard.icAction0.setOnClickListener(ResultActionListener(result, this, 0))
            binding.contentResult.scanResultContentCard.icAction0.setImageResource(result.getIconRes(0))
            binding.contentResult.scanResultContentCard.textAction0.setText(getString(result.getTitleRes(0)))

            binding.contentResult.scanResultContentCard.icAction1.setOnClickListener(ResultActionListener(result, this, 1))
            binding.contentResult.scanResultContentCard.icAction1.setImageResource(result.getIconRes(1))
            binding.contentResult.scanResultContentCard.textAction1.setText(getString(result.getTitleRes(1)))

            binding.contentResult.scanResultContentCard.icAction2.setOnClickListener(ResultActionListener(result, this, 2))
            binding.contentResult.scanResultContentCard.icAction2.setImageResource(result.getIconRes(2))
            binding.contentResult.scanResultContentCard.textAction2.setText(getString(result.getTitleRes(2)))

            val actionLike = binding.contentResult.scanResultContentCard.actionFavorite
            // The heart starts selected when flagA is positive; LikeClickListener handles the
            // toggle.
            actionLike.isSelected = result.flagA > 0
            actionLike.setOnClickListener(LikeClickListener(this, actionLike, result))

            if (actions.size >= 4) {
                binding.contentResult.scanResultContentCard.icAction3.setOnClickListener(ResultActionListener(result, this, 3))
                binding.contentResult.scanResultContentCard.icAction3.setImageResource(result.getIconRes(3))
                binding.contentResult.scanResultContentCard.textAction3.setText(getString(result.getTitleRes(3)))
            }
            if (actions.size >= 5) {
                binding.contentResult.scanResultContentCard.icAction4.setImageResource(result.getIconRes(4))
                binding.contentResult.scanResultContentCard.icAction4.setOnClickListener(ResultActionListener(result, this, 4))
                binding.contentResult.scanResultContentCard.textAction4.setText(getString(result.getTitleRes(4)))
            }
            // Only the formatted text is visible. The raw text is set but INVISIBLE, so it still
            // takes up layout space.
            binding.contentResult.scanResultContentCard.textResultFormattedContent.setVisibility(View.VISIBLE)
            binding.contentResult.scanResultContentCard.textResultRawContent.setVisibility(View.INVISIBLE)
            binding.contentResult.scanResultContentCard.textResultRawContent.setText(result.rawContent)
            binding.contentResult.scanResultContentCard.textResultFormattedContent.setText(result.content)
        }

        // The image is built from rawContent, not from the formatted content shown in the card.
        generateCodeImage(scanResult?.rawContent)
        codeColorBtn.setOnClickListener(CodeMenuClickListener(this))
        codeMenu!!.listener = ResultMenuListener(this)
        val isBarcode = scanResult?.type == ScanTypes.BARCODE
        // Gives, for example, "QR_" followed by the current epoch milliseconds. The name is fixed
        // once, so repeated saves and shares from this screen use the same name; mode 0 is save
        // and mode 1 is share.
        val fileName = (if (isBarcode) "Barcode_" else "QR_") + System.currentTimeMillis()
        codeSaveBtn.setOnClickListener(SaveShareListener(this, fileName, 0))
        codeShareBtn.setOnClickListener(SaveShareListener(this, fileName, 1))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the callback stored for this slot, so the ad manager keeps none once the screen
        // is gone.
        AdManager.get(this, "slot_scan_result").callback = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backAdManager.show()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only request code 445 and only the WRITE_EXTERNAL_STORAGE entry of the result. A
        // grant saves the current bitmap with an empty name and a denial shows a toast; any other
        // permission in the result is ignored.
        if (requestCode == 445) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                val result = grantResults[i]
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        ImageSaver.saveImage(this, bitmap, "", pendingSave)
                    } else {
                        Toast.makeText(mContext, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The quick action needs all of these: opened from a scan, the auto_open_url preference
        // on, a first resume, and a type other than CONTACT. Coming back from whatever the action
        // opened resumes again, but resumed is already true.
        if ("from_scan" == fromSource) {
            if (getSharedPreferences("pref_scanner", 0).getBoolean("auto_open_url", false) && !resumed && scanResult?.type != ScanTypes.CONTACT) {
                Analytics3.logEvent("scan_quick_action")
                scanResult?.executePrimaryAction(this)
            }
        }
        resumed = true
    }

    /**
     * Loads the record keyed by time, taking the flow's first emission, and stores a copy with the
     * new like status. Only newStatus 1 logs the like event and shows the toast.
     */
    fun like(time: Long, newStatus: Int) {
        lifecycleScope.launch {
            val record = ScannerApp.repository().getResult(time).first()
            ScannerApp.repository().updateResult(ScanRecord.withLikeStatus(record, newStatus))
            if (newStatus == 1) {
                Analytics3.logEventWithParams("result_like", mapOf("category" to "qrcode"))
                ToastPool.showToastResource(R.string.liked)
            }
        }
    }

    companion object {
        /**
         * Handed over from start() instead of through the intent. If the process is recreated it
         * is null again, so the card stays unfilled and the image is generated from null content
         * in mode 0.
         */
        var scanResult: ScanResult? = null

        /** Opens the result screen for result; from is the extra_from source ("from_scan", "create", "from_history"...). */
        @JvmStatic
        fun start(activity: Activity, from: String, result: ScanResult) {
            // Assigned before startActivity so that onCreate of the new instance reads this
            // result.
            scanResult = result
            val intent = Intent(activity, ResultActivity::class.java)
            intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from)
            activity.startActivity(intent)
        }
    }
}

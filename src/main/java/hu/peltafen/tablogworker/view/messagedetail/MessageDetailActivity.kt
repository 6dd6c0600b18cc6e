/*
 * Shows one message in a WebView, tinted with the first entry of DbHandler.getCompanyColors.
 * onCreate inflates the layout, binds MessageDetailViewModel and colors the bars, back icon and
 * error label. onStart takes the message from the launching intent, either a parcelled Message
 * drawn at once or an id handed to presenter.loadMessage. Drawing goes through onAction with
 * LOAD_MESSAGE, which records the id and modified value in dbHandler.auxiliaryTable, then fills
 * the toolbar and builds a styled HTML page.
 */
package hu.peltafen.tablogworker.view.messagedetail

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.SocketEventActivity
import app.data.alert.MessageReader
import app.db.DbHandler
import app.databinding.MessageBinding
import app.messagedetail.MessageDetailViewModel
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.log

class MessageDetailActivity
    : SocketEventActivity(),
        MessageDetailViewModel.Callback {

    // Created on first use, which is the setMessageState call in onCreate, with this activity as
    // its callback.
    private val presenter: MessageDetailViewModel by lazy {
        MessageDetailViewModel(this)
    }

    // Assigned in onCreate; onDataReady and onAction read it, so they must not run before onCreate
    // or the lateinit access throws.
    lateinit var binding: MessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both flag changes are needed for statusBarColor to be drawn. The color assumes
        // getCompanyColors has at least one entry that Color.parseColor accepts, such as #RRGGBB;
        // otherwise this throws.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail)
        binding.setMessageState(presenter)

        val colorSecondary = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorBackground = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        // Keeps the color's RGB channels and sets alpha to 10 of 255 for a faint tint; #336699
        // gives 0x0A336699.
        val colorToolbar = Color.argb(
            10,
            (colorBackground shr 16) and 0xFF,
            (colorBackground shr 8) and 0xFF,
            colorBackground and 0xFF)

        binding.toolbar.setBackgroundColor(colorToolbar)
        binding.toolbarBg.setBackgroundColor(colorToolbar)
        binding.backAction.setColorFilter(colorSecondary)
        binding.errorLabel.setTextColor(colorSecondary)

        binding.messageWebView.isVerticalScrollBarEnabled = false
        binding.messageWebView.isHorizontalScrollBarEnabled = false
        // Zero is fully transparent, so the layout behind the WebView shows through the page.
        binding.messageWebView.setBackgroundColor(0)
    }

    // Runs each time the activity becomes visible, so marking read and drawing repeat on return;
    // with neither extra, or a null parcel, nothing is shown.
    override fun onStart() {
        super.onStart()
        when {
            intent.hasExtra("message") -> {
                val message = intent.getParcelableExtra<Message>("message")
                if (message != null) {
                    // A parcelled message is drawn right away, so the error and loading states are
                    // hidden first.
                    presenter.errorState.set(View.GONE)
                    presenter.loadingState.set(View.GONE)
                    presenter.contentState.set(View.VISIBLE)
                    // runCatching swallows any exception from markRead, so a failure there does
                    // not stop the message from showing.
                    runCatching {
                        MessageReader.instance.markRead(message.id.toInt())
                    }
                    onAction(MessageDetailViewModel.Action.LOAD_MESSAGE, message)
                }
            }
            intent.hasExtra("messageId") -> {
                // A push delivers the id as a String; otherwise it is read as a Long (0 for any other type).
                val id = intent.getStringExtra("messageId")?.toLongOrNull() ?: intent.getLongExtra("messageId", 0)
                runCatching {
                    MessageReader.instance.markRead(id.toInt())
                }
                // Only the id is known here, so the message is fetched through the presenter
                // instead of drawn directly.
                presenter.loadMessage(id)
            }
        }
    }

    // Re-reads the first color and reapplies the tints, so a color changed after onCreate reaches
    // the screen.
    override fun onDataReady() {
        val colorSecondary = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorBackground = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorToolbar= Color.argb(
            10,
            (colorBackground shr 16) and 0xFF,
            (colorBackground shr 8) and 0xFF,
            colorBackground and 0xFF)

        window.statusBarColor = colorSecondary
        binding.toolbar.setBackgroundColor(colorToolbar)
        binding.toolbarBg.setBackgroundColor(colorToolbar)
        binding.backAction.setColorFilter(colorSecondary)
        binding.errorLabel.setTextColor(colorSecondary)
    }

    override fun onAction(event: Any?, data: Any?) {
        when(event) {
            MessageDetailViewModel.Action.BACK -> onBackPressed()
            MessageDetailViewModel.Action.LOAD_MESSAGE -> with(data as Message) {
                // store the read state of the message; update the row if it already exists
                val dbHandler = DbHandler.getInstance()
                // insertOrThrow throws when the insert fails, such as on a conflict with an
                // existing row, and the inner catch then updates by messageIdColumn.
                // setTransactionSuccessful is reached only if neither path throws, so
                // endTransaction commits then and rolls back otherwise.
                val db: SQLiteDatabase = dbHandler.writableDatabase
                try {
                    db.beginTransaction()
                    val values = ContentValues()
                    values.put(dbHandler.messageIdColumn, id)
                    values.put(dbHandler.modifiedColumn, modified)
                    try {
                        db.insertOrThrow(dbHandler.auxiliaryTable, null, values)
                        log("DbHandler", "state inserted for message " + id)
                    } catch (e: Exception) {
                        log("DbHandler", "state updated for message " + id)
                        log("DbHandler", "affected rows " + db.update(dbHandler.auxiliaryTable, values, dbHandler.messageIdColumn + "=?", arrayOf(id.toString())))
                    }
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    log("DbHandler", "setMessageRead")
                    log("DbHandler", e)
                }
                db.endTransaction()
                binding.toolbarTitle.text = createdBy.firstName + " " + createdBy.lastName
                binding.messageDate.text = TimeUtils.INSTANCE.toDottedDate(created)
                // htmlEncode makes characters such as < and & in the title appear as text; the
                // content goes in as HTML after freshenContent.
                val imageData: String = "<h1>${TextUtils.htmlEncode(title)}</h1><p></p>" + freshenContent(content)
                // Inline CSS shrinks images to the page width, takes regular and bold fonts from
                // the app's assets, and colors links with the first color.
                val header =
                    "<html>\n" +
                            "<head>\n" +
                            "<meta content=\"initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\" name=\"viewport\" />\n" +
                            "<style type=\"text/css\">\nimg{" +
                            "display: inline; " +
                            "height: auto; " +
                            "max-width: 100%;" +
                            "}" +
                            "@font-face {" +
                            " font-family: MyFont;" +
                            "src: url(\"file:///android_asset/CalibriRegular.ttf\" )" +
                            "}" +
                            "@font-face {" +
                            " font-family: MyFontBold;" +
                            "src: url(\"file:///android_asset/CalibriBold.ttf\" )" +
                            "}" +
                            "body { " +
                            "font-family: MyFont;" +
                            "font-size: medium; " +
                            "}" +
                            "strong { " +
                            "font-family: MyFontBold;" +
                            "font-size: medium; " +
                            "}" +
                            "h1, h2, h3, h4, h5, h6 { " +
                            "font-family: MyFontBold;" +
                            "}" +
                            "a {color:${DbHandler.getInstance().getCompanyColors()[0]}; text-decoration:none }" +
                            "</style>\n" +
                            "</head>\n"
                val body =
                    "<body class=\"news news-detail left-main\" style=\"margin: 0; padding: 0\">\n" +
                            "<text class=\"serif\">\n" +
                            "<section class=\"content clearfix\">\n" +
                            "<section class=\"content-main\">\n" +
                            imageData +
                            "</section>\n" +
                            "</section>\n" +
                            "</text>\n" +
                            "</body>\n"
                val html2 = header + body + "</html>"

                binding.messageWebView.loadDataWithBaseURL(null, html2, "text/html", "UTF-8", null)
            }
        }
    }

    override fun onError(error: Error) {

    }

    // Removes every exact, case-sensitive <p><br></p>; <p>a</p><p><br></p><p>b</p> becomes
    // <p>a</p><p>b</p>, while <p> </p> is kept.
    private fun freshenContent(content: String):String{
        return content.replace("<p><br></p>", "")
    }
}

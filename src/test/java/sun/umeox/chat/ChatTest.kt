package sun.umeox.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.util.LoginUtils
import sun.umeox.call.ui.Calls
import sun.umeox.chat.ChatScreens.dbRows
import sun.umeox.chat.ChatScreens.item
import sun.umeox.chat.ChatScreens.serverChat
import sun.umeox.chat.ChatScreens.touch
import sun.umeox.home.ui.activity.HomeLogin
import sun.umeox.home.ui.activity.HomeLogin.settle
import java.io.File

/** The chat with the watch, opened from the MiMo messages page. */
@RunWith(SunPackagesTestRunner::class)
@Config(shadows = [AmrMicShadow::class])
class ChatTest {
    private lateinit var chat: MainTabActivity
    private val list get() = chat.findViewById<RecyclerView>(R.id.refresh_view)

    /** Messages shown (the list carries the pull header first). */
    private fun count() = list.adapter!!.itemCount - 1
    private fun row(i: Int) = item(list, i + 1)

    @org.junit.Before
    fun fresh() = ChatScreens.freshApp()

    private fun open() {
        ChatScreens.amrDecoder()
        chat = ChatScreens.openChatFromMessages()
    }

    private fun emojiPage(index: Int): View {
        val pager = chat.findViewById<ViewPager>(R.id.emojiViewPager)
        pager.currentItem = index
        val type = if (index < 3) RecyclerView::class.java else GridView::class.java
        settle { ChatScreens.views(pager, type).isNotEmpty() }
        return ChatScreens.views(pager, type).first()
    }

    private fun sendKey(): View = item(emojiPage(0) as RecyclerView, 19)!!

    private fun record(millis: Long, dragUp: Boolean = false) {
        val mic = chat.findViewById<View>(R.id.ivRecord)
        touch(mic, MotionEvent.ACTION_DOWN, 500f)
        settle { chat.findViewById<View>(R.id.frag_chat_layout_record).visibility == View.VISIBLE }
        Thread.sleep(millis)
        if (dragUp) touch(mic, MotionEvent.ACTION_MOVE, 400f)
        touch(mic, MotionEvent.ACTION_UP, if (dragUp) 400f else 500f)
    }

    private fun sentAndStored(count: Int, type: Int) = settle {
        serverChat().size() == count && dbRows().count { it.startsWith("1/$type/5/") } >= 1 &&
            dbRows().none { it.startsWith("1/") && it.split("/")[2] == "4" }
    }

    @Test
    fun sendsTextEmojiStickerVoiceAndPhotoAndPlaysTheWatchsVoice() {
        HomeLogin.seed()
        HomeLogin.logIn()
        val voice = ChatScreens.watchRecording(3)
        ChatScreens.watchSays(ChatScreens.fromWatch(1, voice, System.currentTimeMillis() - 60000))
        open()
        // The watch's voice message shows, downloaded, unread; a tap plays it.
        settle { dbRows() == listOf("0/1/3/$voice") && row(0) != null }
        val row = row(0)!!
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ivUnreadFlag).visibility)
        val players = mutableListOf<android.media.MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { p, _ -> players.add(p) }
        row.findViewById<View>(R.id.msgContent).performClick()
        settle { dbRows() == listOf("0/1/2/$voice") && players.any { it.isPlaying } }
        assertEquals(View.GONE, row.findViewById<View>(R.id.ivUnreadFlag).visibility)

        // text, then an emoji through the emoji pages' send key
        chat.findViewById<View>(R.id.ivEmoji).performClick()
        chat.findViewById<android.widget.EditText>(R.id.etContent).setText("Hello Leo")
        sendKey().performClick()
        sentAndStored(2, 0)
        item(emojiPage(0) as RecyclerView, 2)!!.performClick()
        sendKey().performClick()
        sentAndStored(3, 2)
        // a sticker
        val stickers = emojiPage(3) as GridView
        stickers.performItemClick(stickers.adapter.getView(1, null, stickers), 1, 0)
        sentAndStored(4, 2)
        // hold-to-talk for 1.5 s: an AMR upload, then the message with its address
        chat.findViewById<View>(R.id.ivVoice).performClick()
        record(1500)
        sentAndStored(5, 1)
        // a photo from SelectPictureActivity
        val picture = File(chat.cacheDir, "shot.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.findViewById<View>(R.id.go_gallery).performClick()
        settle { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals("sun.brasavel.base.photo.SelectPictureActivity", pick.intent.component!!.className)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("selected_picture_path", picture.path))
        sentAndStored(6, 3)

        val sent = serverChat().map { it.asJsonObject }.drop(1)
        assertEquals(listOf(0, 2, 2, 1, 3), sent.map { it["msgType"].asInt })
        assertEquals(listOf("Hello Leo", "103,", "202"), sent.take(3).map { it["msgBody"].asString })
        for (file in sent.drop(3).map { it["msgBody"].asString }) {
            val key = file.substringAfter("/files/")
            assertTrue(file, Cloud.state()["files"].asJsonObject.has(key))
        }
        assertEquals(sent.map { "1/${it["msgType"].asInt}/5/${it["msgBody"].asString}" }, dbRows().drop(1))
        assertEquals(6, count())
    }

    /** The watch's message that lands before the app's own send is still fetched by the next chat push. */
    @Test
    fun aWatchMessageSentBeforeTheAppsIsFetchedByTheNextPush() {
        Calls.ids = HomeLogin.seed()
        open()
        ChatScreens.watchSays(ChatScreens.fromWatch(0, "Are you home?", System.currentTimeMillis()))
        chat.findViewById<View>(R.id.ivEmoji).performClick()
        chat.findViewById<android.widget.EditText>(R.id.etContent).setText("Hello Leo")
        sendKey().performClick()
        sentAndStored(2, 0)
        Calls.push("cmd" to "2", "fromMemberId" to Calls.holderId)
        settle { dbRows() == listOf("1/0/5/Hello Leo", "0/0/2/Are you home?") }
    }

    @Test
    fun aRecordingUnderOneSecondOrDraggedUpIsNotSent() {
        HomeLogin.seed()
        open()
        chat.findViewById<View>(R.id.ivVoice).performClick()
        record(100)
        settle { chat.findViewById<View>(R.id.frag_chat_layout_record).visibility == View.GONE }
        record(1500, dragUp = true)
        settle { chat.findViewById<View>(R.id.frag_chat_layout_record).visibility == View.GONE }
        Thread.sleep(500)
        settle { true }
        assertEquals(0, serverChat().size())
        assertEquals(emptyList<String>(), dbRows())
    }

    @Test
    fun pullingShowsTenMoreAndLongPressDeletes() {
        HomeLogin.seed()
        HomeLogin.logIn()
        val start = System.currentTimeMillis() - 3_600_000
        ChatScreens.watchSays(*Array(25) { ChatScreens.fromWatch(0, "Line $it", start + it * 1000L) })
        open()
        settle { dbRows().size == 25 && count() == 10 }
        list.scrollToPosition(0)
        item(list, 0)
        touch(list, MotionEvent.ACTION_DOWN, 100f)
        for (y in 200..1400 step 100) touch(list, MotionEvent.ACTION_MOVE, y.toFloat())
        touch(list, MotionEvent.ACTION_UP, 1400f)
        settle { count() == 20 }

        val first = row(0)!!
        first.findViewById<View>(R.id.msgContent).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_right).performClick()
        settle { dbRows().size == 24 && count() == 19 }
        assertTrue(dbRows().none { it.endsWith("/Line 5") })
    }

    @Test
    fun aRefusedSendIsKeptAndResentFromItsFailIcon() {
        HomeLogin.seed(admin = false)
        open()
        // Bob removes Ann from his watch: the server refuses her message.
        val ann = LoginUtils.instance.getUserInfo()!!.memberId
        assertEquals(0, Cloud.asMember("bob@example.com", "DELETE", "ucenter/relation/devices/W0001/followers/$ann", "")["code"].asInt)
        chat.findViewById<View>(R.id.ivEmoji).performClick()
        chat.findViewById<android.widget.EditText>(R.id.etContent).setText("Hello Leo")
        sendKey().performClick()
        settle { dbRows() == listOf("1/0/6/Hello Leo") && row(0)?.findViewById<View>(R.id.item_chat_fail)?.visibility == View.VISIBLE }
        assertEquals(0, serverChat().size())

        // Bob adds her again; tapping the fail icon and confirming sends it once more.
        assertEquals(0, Cloud.asMember("bob@example.com", "POST", "ucenter/relation/devices/W0001/followers/addByAccount", """{"account":"ann@example.com"}""")["code"].asInt)
        row(0)!!.findViewById<View>(R.id.item_chat_fail).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_right).performClick()
        settle { dbRows() == listOf("1/0/5/Hello Leo") && row(0)?.findViewById<View>(R.id.item_chat_fail)?.visibility == View.GONE }
        assertEquals(listOf("Hello Leo"), serverChat().map { it.asJsonObject["msgBody"].asString })
        assertEquals(1, count())
    }
}

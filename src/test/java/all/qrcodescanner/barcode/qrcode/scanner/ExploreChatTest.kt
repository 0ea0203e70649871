package all.qrcodescanner.barcode.qrcode.scanner

import android.os.Looper
import app.core.Billing
import app.core.ChatMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.network.BackendStandIn

/** Explore chat: answers stream in from the backend stand-in, the free quota locks answers, the chat is kept per object. */
@RunWith(RobolectricTestRunner::class)
class ExploreChatTest {
    @After
    fun tearDown() {
        BackendStandIn.stop()
        Billing.setPurchaseForTest(false)
    }

    @Test
    fun quotaLocksAnswersPastTheFreeChatsUnlessPremium() {
        BackendStandIn.start(0)
        val plant = plant(System.nanoTime())
        val viewModel = ChatViewModel()
        // The free quota (remote default) allows one chat in the first session.
        val first = ask(viewModel, plant, "Is it edible?")
        assertTrue(first.content, first.content.startsWith("You asked \"Is it edible?\" about Green plant"))
        assertFalse(first.isLocked)
        assertTrue(ask(viewModel, plant, "Does it need sun?").isLocked)
        assertTrue(viewModel.isQuotaExceeded(plant.timestamp, false))
        Billing.setPurchaseForTest(true)
        assertFalse(viewModel.isQuotaExceeded(plant.timestamp, true))
        assertFalse(ask(viewModel, plant, "How tall does it grow?").isLocked)
    }

    @Test
    fun storeUpdatesAStreamedAnswerInPlaceAndReloadsTheSession() = runBlocking {
        val session = System.nanoTime()
        ChatRepository.insertMessage(ChatMessage(0, session, "user", "Why green?", null, null, null, false, 480))
        val id = ChatRepository.insertMessage(ChatMessage(0, session, null, null, null, null, MessageType.Placeholder, false, 121)).toInt()
        ChatRepository.insertMessage(ChatMessage(0, session + 1, "user", "Other object", null, null, null, false, 480))
        ChatRepository.insertMessage(ChatMessage(id, session, null, "Because of chlorophyll.", null, null, MessageType.Normal, true, 104))

        val reloaded = ChatRepository.getChatDao().getMessages(session).first()
        assertEquals(listOf("Why green?", "Because of chlorophyll."), reloaded.map { it.content })
        assertEquals(listOf(MessageType.Normal, MessageType.Normal), reloaded.map { it.messageType })
        assertEquals(id, reloaded[1].id)
        assertTrue(reloaded[1].isLocked)
    }

    companion object {
        fun plant(timestamp: Long) = RecognizeObject(
            "plant", "Green plant", "640 x 480 px, mostly green", "", "camera",
            "A green plant photo. Its leaves hold chlorophyll, which makes them green.",
            emptyList<Any>(), emptyList<Any>(), timestamp, "plan",
        )

        /** Asks through the view model as the chat's send does; answers the stored answer once the chat is counted. */
        fun ask(viewModel: ChatViewModel, recognizeObject: RecognizeObject, question: String): ChatMessage {
            val history = messages(recognizeObject)
            val count = chats()
            viewModel.exploreChat(history + viewModel.insertQuestion(question, recognizeObject.timestamp), ExploreChatMode.Lite, recognizeObject, false)
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                if (chats() > count) {
                    return messages(recognizeObject).last()
                }
                Thread.sleep(20)
            }
            throw AssertionError("no answer to \"$question\": ${messages(recognizeObject)}")
        }

        fun chats() = RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("deep_explore_chat_cnt", 0)

        fun messages(recognizeObject: RecognizeObject): List<ChatMessage> =
            runBlocking { ChatRepository.getChatDao().getMessages(recognizeObject.timestamp).first() }
    }
}

package all.qrcodescanner.barcode.qrcode.scanner

import android.os.Looper
import android.widget.TextView
import app.core.SettingsHolder
import app.core.ChatMessage
import app.core.Supplier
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
import org.robolectric.shadows.ShadowToast
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.insertWelcome
import qr.barcode.scanner.anyscan.autolayout.compose.explore.submitFeedback1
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
    }

    @Test
    fun welcomeSuggestionsAndAnswersStreamInAreRatedAndComeBackWhenReopened() {
        startBackend()
        val plant = plant(System.nanoTime())
        val viewModel = ChatViewModel()
        runBlocking { viewModel.insertWelcome(plant.category, "", plant.timestamp, object : Supplier { override fun invoke(): Any? = Unit }) }

        val seen = mutableListOf<String>()
        val typed = ask(viewModel, plant, "Why are the leaves green?", seen)
        assertTrue(typed.content, typed.content.contains("chlorophyll"))
        assertFalse(typed.isLocked)
        // The answer showed in parts before it was whole.
        assertTrue(seen.toString(), seen.any { it.isNotEmpty() && it.length < typed.content.length && typed.content.startsWith(it) })

        viewModel.suggestQuestions(typed)
        // The loading row goes once the questions are stored.
        val chips = waitFor {
            messages(plant).takeIf { all -> all.none { it.messageType == MessageType.Placeholder } }
                ?.filter { it.messageType == MessageType.Shortcut }?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Tell me more about leaves.", chips.first().content)
        // The free chat is used up: the answer comes locked, behind the premium unlock.
        assertTrue(ask(viewModel, plant, chips.first().content).isLocked)

        runBlocking { submitFeedback1(typed) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Thanks, your feedback was sent", ShadowToast.getLatestToast().view.findViewById<TextView>(android.R.id.message).text.toString())

        // Reopened: the chat of this object is read back as it was left.
        val reopened = runBlocking { ChatRepository.getChatDao().getMessages(plant.timestamp).first() }
        assertEquals(listOf(MessageType.Welcome, MessageType.Normal, MessageType.Normal), reopened.take(3).map { it.messageType })
        assertEquals(chips.map { it.content }, reopened.drop(3).dropLast(2).map { it.content })
        assertEquals(listOf(MessageType.Normal, MessageType.Normal), reopened.takeLast(2).map { it.messageType })
        assertEquals(listOf("Why are the leaves green?", "Tell me more about leaves."), reopened.filter { it.role == "user" }.map { it.content })
    }

    @Test
    fun quotaIsReachedPastTheFreeChatsOrACountedRewardButNeverWhenPremium() {
        val plant = plant(System.nanoTime())
        val viewModel = ChatViewModel()
        // The free quota (remote default 0) lets the first chat of the first session through.
        assertFalse(viewModel.isQuotaExceeded(plant.timestamp, false))
        assertTrue(viewModel.isQuotaExceeded(plant.timestamp, true))
        viewModel.recordChatSession(plant.timestamp)
        assertTrue(viewModel.isQuotaExceeded(plant.timestamp, false))
        assertTrue(viewModel.isQuotaExceeded(plant.timestamp + 1, false))
        // A purchase that the store reports makes the user premium (the app's own billing code).
        PremiumTest.store().recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.isQuotaExceeded(plant.timestamp, false))
        assertFalse(viewModel.isQuotaExceeded(plant.timestamp, true))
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
        /** On the port of the setting once one was picked, where the app's backend client of this run points. */
        fun startBackend() {
            if (BackendStandIn.startFromSetting() < 0) BackendStandIn.start(0)
        }

        fun plant(timestamp: Long) = RecognizeObject(
            "plant", "Green plant", "640 x 480 px, mostly green", "", "camera",
            "A green plant photo. Its leaves hold chlorophyll, which makes them green.",
            emptyList<Any>(), emptyList<Any>(), timestamp, "plan",
        )

        /** Asks through the view model as the chat's send does; answers the stored answer once the chat is counted. */
        fun ask(viewModel: ChatViewModel, recognizeObject: RecognizeObject, question: String, seen: MutableList<String> = mutableListOf()): ChatMessage {
            val history = messages(recognizeObject)
            val count = chats()
            viewModel.exploreChat(history + viewModel.insertQuestion(question, recognizeObject.timestamp), ExploreChatMode.Lite, recognizeObject, false)
            return waitFor {
                viewModel.answerStates.values.forEach { seen += it.value.answer }
                if (chats() > count) messages(recognizeObject).last() else null
            }
        }

        /** Lets the main looper run until the value is there (at most 20 s). */
        fun <T> waitFor(value: () -> T?): T {
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                Thread.sleep(5)
            }
            throw AssertionError("nothing came in 20 s")
        }

        fun chats() = RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("deep_explore_chat_cnt", 0)

        fun messages(recognizeObject: RecognizeObject): List<ChatMessage> =
            runBlocking { ChatRepository.getChatDao().getMessages(recognizeObject.timestamp).first() }
    }
}

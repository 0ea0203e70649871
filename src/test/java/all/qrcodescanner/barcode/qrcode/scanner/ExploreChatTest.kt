package all.qrcodescanner.barcode.qrcode.scanner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.robolectric.Robolectric
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character
import android.widget.TextView
import app.core.SettingsHolder
import app.core.ChatMessage
import app.core.Supplier
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref
import app.core.ChatStreamEvent
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatCollector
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
    fun exploreScreenShowsTheWelcomeAsksStreamsRatesUnlocksAndComesBackWhenReopened() {
        startBackend()
        val plant = plant(System.nanoTime())
        var screen = open(plant)
        // The welcome offers the object's own questions; a free user's input is locked, so a chip asks.
        waitFor { screen.find(plant.entity) }
        screen.tap("\u2022 Why are the leaves green?")
        val seen = mutableListOf<String>()
        val answer = waitFor {
            screen.texts().filter { it.contains("chlorophyll") }.onEach { seen += it }
                .firstOrNull { text -> messages(plant).any { it.content == text } }
        }
        // The answer showed in parts before it was whole.
        assertTrue(seen.toString(), seen.any { it.length < answer.length && answer.startsWith(it) })

        // Rated: the answer's like.
        waitFor { screen.find(answer)?.let { screen.nodesDescribed("chat_message_like") } }
        screen.tapButton("chat_message_like")
        assertEquals("Thanks, your feedback was sent", waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })

        // The free chat is used up: the next question's answer is kept behind the premium unlock.
        screen.tap("\u2022 What does it need?")
        waitFor { screen.find("Unlock") }
        // The locked answer is stored whole before the screen closes (a closing that doesn't destroy it leaves its stream running).
        waitFor { messages(plant).firstOrNull { it.isLocked && it.messageType == MessageType.Normal } }

        // Bought and reopened: the chat comes back, its answer unlocked, and a typed question is answered.
        screen.activity.finish()
        PremiumTest.store().recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs")
        shadowOf(Looper.getMainLooper()).idle()
        screen = open(plant)
        // The chat is read back and its answer unlocked (the screen then scrolls to the welcome, which it moves to the end).
        waitFor { messages(plant).takeIf { chat -> chat.count { it.role == "user" } == 2 && chat.none { it.isLocked } && screen.find("Unlock") == null } }
        screen.type("Why are the leaves green?")
        // Both earlier answers speak of chlorophyll (the second quotes the whole description): the typed question's is the third.
        waitFor { messages(plant).count { it.content.contains("chlorophyll") && !it.isLocked }.takeIf { it >= 3 } }

        // A question the detail screen opens the chat with is asked at once.
        screen.activity.finish()
        val other = plant(System.nanoTime())
        open(other, "Why are the leaves green?")
        waitFor { messages(other).firstOrNull { it.role != "user" && it.content.contains("chlorophyll") } }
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

    @Test
    fun answerTextStopsCleanlyAtTheMarkerWhateverTheChunks() {
        fun shown(vararg chunks: String): String {
            val text = StringBuilder()
            val collector = ExploreChatCollector(StringBuilder(), Ref.BooleanRef(), Ref.IntRef(), Ref.ObjectRef(), Ref.IntRef(),
                FlowCollector { text.append((it as ChatStreamEvent).model.content) })
            runBlocking { flowOf(*chunks).collect(collector); collector.finish() }
            return text.toString()
        }
        // Leading space already shown, then the rest arrives with the marker.
        assertEquals("  Hi there", shown("  Hi ", "there---SUGGESTED_QUESTIONS---Why?"))
        // The marker split across two chunks.
        assertEquals("Leaves are green", shown("Leaves ", "are green\n---SUGG", "ESTED_QUESTIONS---\nWhy?").trim())
    }

    /** The explore screen as the detail screen's deep explore opens it, and its Compose nodes. */
    class Screen(val activity: ExploreActivity) {
        private fun nodes(): List<SemanticsNode> {
            val root = (activity.window.decorView.rootView as ViewGroup).let { findRoot(it) } ?: return emptyList()
            val all = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            return all
        }

        private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

        fun nodesDescribed(description: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }.takeIf { it.isNotEmpty() }

        fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

        fun find(text: String): SemanticsNode? = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

        fun tap(text: String) {
            val node = find(text)!!
            val clickable = generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            clickable.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Taps the button described so. */
        fun tapButton(description: String) {
            val node = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
            generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Types into the chat's input and presses its send. */
        fun type(text: String) {
            nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            frames()
            // The send button follows the field in the input row.
            val all = nodes()
            val field = all.indexOfFirst { it.config.contains(SemanticsActions.SetText) }
            all.drop(field + 1).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }

    companion object {
        fun open(recognizeObject: RecognizeObject, question: String? = null): Screen {
            val intent = Intent(RuntimeEnvironment.getApplication(), ExploreActivity::class.java)
                .putExtra("object", recognizeObject)
                .putExtra("question", question)
                .putExtra("character", Character(R.string.deep_explore, R.drawable.back_btn, R.drawable.back_btn, "Guide"))
            return Screen(Robolectric.buildActivity(ExploreActivity::class.java, intent).setup().get())
        }

        fun viewModelOf(screen: Screen): ChatViewModel = ViewModelProvider(screen.activity)[ChatViewModel::class.java]

        /** Lets 16 ms frames pass, as a device draws them. */
        fun frames() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        /** On the port of the setting once one was picked, where the app's backend client of this run points. */
        fun startBackend() {
            if (BackendStandIn.startFromSetting() < 0) BackendStandIn.start(0)
        }

        fun plant(timestamp: Long) = RecognizeObject(
            "plant", "Green plant", "640 x 480 px, mostly green", "", "camera",
            "A green plant photo. Its leaves hold chlorophyll, which makes them green.",
            emptyList<Any>(), listOf("Why are the leaves green?", "What does it need?"), timestamp, "plan",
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
                frames()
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

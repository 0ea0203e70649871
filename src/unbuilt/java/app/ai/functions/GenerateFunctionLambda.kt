/*
 * Streams a Firebase AI answer for one entity and question into a ValueCollector. It maps the
 * function type to a stored config and fails with IllegalArgumentException when that config is
 * missing or unreadable. A non-blank model name in the config takes the template path: it builds a
 * TemplateGenerativeModel under a project templates path and passes the entity, the question and
 * any history as named inputs. Otherwise it builds a model from the settings name and the optional
 * system text, and replays the entity and the history as chat turns before streaming the question.
 * Both paths forward the response flow through ResponseTextCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ai.functions

import android.util.Log
import app.core.FirebaseAiFactory
import app.core.FunctionConfigSerializer
import app.core.FunctionType
import app.core.ResponseTextCollector
import app.core.SingletonHolder
import app.core.ValueCollector
import com.google.firebase.FirebaseApp
import com.google.firebase.ai.Chat
import com.google.firebase.ai.FirebaseAI
import com.google.firebase.ai.TemplateGenerativeModel
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.GenerativeBackendEnum
import com.google.firebase.ai.type.RequestOptions
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import kotlin.collections.LinkedHashMap

class GenerateFunctionLambda(
    private val firebase: SingletonHolder,
    private val functionType: FunctionType,
    private val entity: String,
    private val question: String,
    private val history: List<Pair<String, String>>,
) {
    suspend fun invoke(collector: ValueCollector<String>) {
        val holder = firebase.instance.value
        val function = holder.source.lookup(functionType.name)
        // A lookup or decode failure is only logged here and becomes null, so both kinds end in
        // the same IllegalArgumentException below.
        val cfg = try {
            holder.store.get(FunctionConfigSerializer, function)
        } catch (ex: Exception) {
            Log.e("httpTag", "missing or invalid function config $functionType")
            Log.e("httpTag", Log.getStackTraceString(ex))
            null
        }
        val requireNotNull = cfg ?: throw IllegalArgumentException(
            "function ${functionType.name} missing config",
        )

        val settings = requireNotNull.settings
        val templateName = requireNotNull.model
        // A null, empty or whitespace-only model name selects the direct-model branch, and any
        // other value is used as a template name.
        if (!templateName.isNullOrBlank()) {
            val backend = GenerativeBackend.vertexAI(settings.location)
            val client = FirebaseAiFactory.create(FirebaseApp.getInstance(), backend)
            val firebaseApp = client.a
            val requestOptions = RequestOptions()
            val generativeBackend = client.b
            val firebaseOptions = firebaseApp.c
            // Example: with projectId p and location loc, Vertex AI gives
            // projects/p/locations/loc/templates/, and Google AI drops the locations segment. The
            // path ends in a slash because the template name is passed separately in the later
            // call.
            val templatePath = when (generativeBackend.backend) {
                GenerativeBackendEnum.VERTEX_AI -> {
                    firebaseApp.a()
                    "projects/" +
                        firebaseOptions.projectId +
                        "/locations/" +
                        generativeBackend.location +
                        "/templates/"
                }
                GenerativeBackendEnum.GOOGLE_AI -> {
                    firebaseApp.a()
                    "projects/" +
                        firebaseOptions.projectId +
                        "/templates/"
                }
            }
            firebaseApp.a()
            val apiKey = firebaseOptions.apiKey
            val templateModel = TemplateGenerativeModel(
                templatePath,
                apiKey,
                firebaseApp,
                requestOptions,
                client.c.get(),
                client.d.get(),
            )
            // LinkedHashMap keeps the inputs in the order entity, question, turns.
            val options = LinkedHashMap<String, Any>()
            options["entity"] = entity
            options["question"] = question
            // With no history the turns key is left out, not sent as an empty list. Each pair
            // becomes a role/text map, e.g. ("user", "hi") gives {role=user, text=hi}.
            if (history.isNotEmpty()) {
                options["turns"] = history.map { (role, text) ->
                    mapOf("role" to role, "text" to text)
                }
            }
            val flow = templateModel.a(templateName, options)
            flow.collect(ResponseTextCollector(collector, 1))
        } else {
            val backend = GenerativeBackend.vertexAI(settings.location)
            val firebaseApp = FirebaseApp.getInstance()
            val client = FirebaseAiFactory.create(firebaseApp, backend)
            val modelName = settings.name
            // The builder block is empty, so no generation parameters are set.
            val generationConfig = generationConfig { }
            val systemInstruction = requireNotNull.system
            // A null system field passes no system instruction. Otherwise the text is wrapped as a
            // single Content.
            val model = FirebaseAI.a(
                client,
                modelName,
                generationConfig,
                systemInstruction?.let { instruction ->
                    content { text(instruction) }
                },
            )
            // The entity always opens the chat as a user turn, ahead of every history turn.
            val turns = ArrayList<Content>()
            turns.add(
                Content.Builder()
                    .setRole("user")
                    .addText(entity)
                    .build(),
            )
            for ((role, text) in history) {
                // Only the exact string "assistant" maps to the model role. Every other value,
                // including unknown ones, becomes user.
                val roleName = if (role == "assistant") "model" else "user"
                turns.add(
                    Content.Builder()
                        .setRole(roleName)
                        .addText(text)
                        .build(),
                )
            }
            // The question is sent as the new message and is not added to turns. The chat is
            // seeded with a copy of the list.
            val flow = Chat(model, turns.toMutableList()).sendMessageStream(question)
            flow.collect(ResponseTextCollector(collector, 2))
        }
    }
}

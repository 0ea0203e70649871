/*
 * A single adapter whose one delegate object is cast to a different type by each method, so only
 * the methods matching the delegate's runtime type can be used. Any other call fails with
 * ClassCastException. Its roles are forwarding vector animation math, building offer parameters,
 * writing length-prefixed messages and finishing a billing proxy activity with its result. It also
 * looks up the Play services package, sends a save-password request over a binder, chains a
 * reCAPTCHA task and creates ciphers from preferred security providers. The roles share no state
 * beyond the delegate.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.common.base.Optional;
import com.google.firebase.auth.internal.zzbw;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.NoSuchPaddingException;

public final class DelegatingHandler implements ValueSupplier, VectorAnimation, Continuation, ActivityResultHandler, RemoteInvocation, EngineFactory  {

    public Object delegate;

    public DelegatingHandler(Object delegate) {
        this.delegate = delegate;
    }

    public DelegatingHandler(int kind) {
        // Kind 7 gets an empty HashMap as its delegate and every other kind gets the default
        // serializer. The no-argument constructor leaves the delegate null.
        if(kind != 7) {
            MultiTypeSerializer serializer = MultiTypeSerializer.DEFAULT;
            byte[] emptyBytes = ByteArrays.EMPTY;
            this.delegate = serializer;
            return;
        }

        this.delegate = new HashMap();
    }


    public DelegatingHandler() {
    }

    @Override
    public VectorValue mergeTriple(VectorValue initialVelocity, VectorValue targetValue, VectorValue initialValue) {
        return ((VectorAnimationSource)this.delegate).mergeTriple(initialVelocity, targetValue, initialValue);
    }

    public OfferParams createOfferParams(String offerToken, boolean isReward) {
        LazyValueHolder holder = (LazyValueHolder)this.delegate;
        return new OfferParams(offerToken, holder, isReward);
    }

    /**
     * Writes the field tag with wire type 2, then the value of c(schema) as a varint length, then
     * hands the body to the schema with this handler as the writer.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedOutput output = (CodedOutput)this.delegate;
        com.google.android.gms.internal.measurement.b_2 message = (com.google.android.gms.internal.measurement.b_2)value;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(message.c(schema));
        schema.writeTo(message, this);
    }

    @Override
    public void onActivityResult(Object value) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.delegate;
        ActivityResult result = (ActivityResult)value;
        activity.getClass();
        Intent intent = result.b;
        int resultCode = result.a;
        Bundle extras = intent == null ? null : intent.getExtras();
        // -1 is Activity.RESULT_OK. Any other result code is reported by adding an error reason
        // and the code to the extras, creating a bundle when the intent had none.
        if(resultCode != -1) {
            if(extras == null) {
                extras = new Bundle();
            }

            int logLevel = com.google.android.gms.internal.play_billing.a_2.a;
            Log.isLoggable("ProxyBillingActivityV2", 5);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", zzjs.ERROR_IN_ACTIVITY_RESULT.zza());
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
        }

        int responseCode = com.google.android.gms.internal.play_billing.a_2.e(intent, "ProxyBillingActivityV2").a;
        // The response code and extras go to the result receiver when one is set, and the proxy
        // activity finishes in every case.
        ResultReceiver receiver = activity.C;
        if(receiver != null) {
            receiver.send(responseCode, extras);
        } else {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        if(responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }

        activity.finish();
    }

    @Override
    public VectorValue mergeTripleWithTime(long playTimeNanos, VectorValue initialVelocity, VectorValue targetValue, VectorValue initialValue) {
        return ((VectorAnimationSource)this.delegate).mergeTripleWithTime(playTimeNanos, initialVelocity, targetValue, initialValue);
    }

    @Override
    public Object get() {
        Context context = (Context)((ContextHolder)this.delegate).context;
        Object initMarker = com.google.android.gms.internal.measurement.a1.j;

        try {
            // Wraps the Play services ApplicationInfo when that package is installed.
            // NameNotFoundException means it is absent and yields Optional.a().
            return Optional.d(context.getPackageManager().getApplicationInfo("com.google.android.gms", 0));
        } catch(PackageManager.NameNotFoundException e) {
            return Optional.a();
        }
    }

    @Override
    public long measureTriple(VectorValue first, VectorValue second, VectorValue third) {
        return ((VectorAnimationSource)this.delegate).measureTriple(first, second, third);
    }

    @Override
    public boolean hasPendingWork() {
        ((VectorAnimationSource)this.delegate).getClass();
        return false;
    }

    @Override
    public void accept(Object obj, Object obj1) {
        SavePasswordRequest request = (SavePasswordRequest)this.delegate;
        ServiceClient client = (SavePasswordClient)obj;
        TaskCompletionSource source = (TaskCompletionSource)obj1;
        IInterface callback = new SavePasswordCallback(source);
        RemoteServiceProxy service = (SavePasswordService)client.getService();
        // The parcel carries the callback binder first and the request second, then goes out as
        // transaction 2. The callback is built around the completion source the caller passed in.
        Parcel parcel = service.obtainParcel();
        int sentinel = ParcelHelper.sentinel;
        parcel.writeStrongBinder(callback.asBinder());
        ParcelHelper.writeTypedObject(parcel, request);
        service.transact(parcel, 2);
    }

    @Override
    public VectorValue mergeTripleWithLong(long playTimeNanos, VectorValue first, VectorValue second, VectorValue third) {
        return ((VectorAnimationSource)this.delegate).mergeTripleWithLong(playTimeNanos, first, second, third);
    }

    @Override
    public Object then(Task task) {
        // On success the delegate action runs on the returned client. A failure of type zzbw
        // becomes a successful task holding an empty string, and any other failure is passed on as
        // a failed task.
        if(task.isSuccessful()) {
            return ((RecaptchaTasksClient)task.getResult()).executeTask(((RecaptchaAction)this.delegate));
        }

        Exception error = task.getException();
        NullGuard.checkNotNull(error);
        if(error instanceof zzbw) {
            if(Log.isLoggable("RecaptchaHandler", 4)) {
                error.getMessage();
            }
            return Tasks.forResult("");
        }

        return Tasks.forException(error);
    }

    @Override

    public Object createCipher(String cipherName) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CryptoPrimitive primitive = (CryptoPrimitive)this.delegate;
        String androidProvider = "AndroidOpenSSL";
        String[] providerNames = new String[]{"GmsCore_OpenSSL", androidProvider};
        ArrayList providers = new ArrayList();
        // Providers are tried in the order GmsCore_OpenSSL then AndroidOpenSSL, skipping any that
        // are not installed. With only AndroidOpenSSL present the list has one entry.
        for(int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if(provider != null) {
                providers.add(provider);
            }
        }

        Exception firstError = null;
        int count = providers.size();
        for(int index = 0; index < count; index++) {
            Object candidate = providers.get(index);
            try {
                return primitive.getInstance(cipherName, ((Provider)candidate));
            } catch(Exception error) {
                if(firstError == null) {
                    firstError = error;
                }
            }
        }

        // Reached when the list is empty or every listed provider threw. The primitive is then
        // asked with a null provider.
        return primitive.getInstance(cipherName, null);
    }
}

/*
 * Persists one FaqWrapper as JSON in faq.json inside the app-private "faq" directory. load and
 * save wrap the blocking file work in an RxJava Single and Completable, which do nothing until
 * subscribed and pass any thrown exception to the subscriber. Gson converts between the object and
 * text, and the injected TextFileReader and TextFileWriter do the file work.
 */
package app.profile;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import javax.inject.Inject;

import app.storage.FaqStorage;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.faq.FaqWrapper;

public class FaqStore implements FaqStorage {

    private final Gson gson;
    private final TextFileReader fileReader;
    private final TextFileWriter fileWriter;
    private final Context context;

    @Inject
    public FaqStore(Application application,
                    Gson gson,
                    TextFileReader reader,
                    TextFileWriter writer) {
        this.fileReader = reader;
        this.fileWriter = writer;
        this.gson = gson;
        this.context = application;
    }

    private File faqFile() {
        File faqDirectory = faqDirectory();
        return new File(faqDirectory, "faq.json");
    }

    private File faqDirectory() {
        // getDir creates the directory when it is missing, so faqFile never needs a separate
        // mkdirs step.
        return context.getDir("faq", Context.MODE_PRIVATE);
    }

    @Override
    public Single<FaqWrapper> load() {
        // fromCallable defers the read, so each subscription reads the file again and picks up any
        // save made since.
        return Single.fromCallable(this::loadFaq);
    }

    @Override
    public Completable save(FaqWrapper wrapper) {
        return Completable.fromAction(() -> saveFaq(wrapper));
    }

    private FaqWrapper loadFaq() throws Exception {
        File faqFile = faqFile();
        String faqData = fileReader.readFile(faqFile);
        return gson.fromJson(faqData, faqType());
    }

    private Type faqType() {
        // With no type arguments this yields FaqWrapper's raw type, which is equivalent to passing
        // FaqWrapper.class to fromJson.
        return TypeToken.getParameterized(FaqWrapper.class).getType();
    }

    private void saveFaq(FaqWrapper wrapper) throws Exception {
        // The whole wrapper is serialized before the file is opened, so a Gson failure leaves the
        // old file untouched.
        String faqData = gson.toJson(wrapper);
        fileWriter.writeFile(faqFile(), faqData);
    }


}

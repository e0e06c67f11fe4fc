package com.huawei.mdm.glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.anyoffice.sdk.fsm.SvnFileInputStream;
import com.huawei.mdm.glide.ImageModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets Glide load sandbox images: it reads them through the sandbox's decrypting stream.
 */
public class ImageModelLoaderFactory implements ModelLoaderFactory<ImageModel, InputStream> {
    @NonNull
    @Override
    public ModelLoader<ImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<ImageModel, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull ImageModel model, int width, int height, @NonNull Options options) {
                return new LoadData<>(new ObjectKey(model), new SandboxFetcher(model));
            }

            @Override
            public boolean handles(@NonNull ImageModel model) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }

    private static class SandboxFetcher implements DataFetcher<InputStream> {
        private final ImageModel model;
        private InputStream stream;

        SandboxFetcher(ImageModel model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                stream = new SvnFileInputStream(new SvnFile(model.getPath()));
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                stream = null;
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}

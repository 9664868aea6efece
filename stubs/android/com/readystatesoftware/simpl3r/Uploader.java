/*
 * Stand-in for simpl3r's Uploader (not served): uploads one file with the given AmazonS3Client,
 * pointed at the S3 stand-in of the backend (Constants.endpoint + "/s3", path-style addressing).
 */
package com.readystatesoftware.simpl3r;

import android.content.Context;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.example.ligup.ligup.util.Constants;

import java.io.File;

public class Uploader {

    public interface UploadProgressListener {
        void progressChanged(ProgressEvent progressEvent, long bytesUploaded, int percentUploaded);
    }

    private final AmazonS3Client s3Client;
    private final String s3bucketName;
    private final String s3key;
    private final File file;
    private UploadProgressListener progressListener;

    public Uploader(Context context, AmazonS3Client s3Client, String s3bucketName, String s3key, File file) {
        this.s3Client = s3Client;
        this.s3bucketName = s3bucketName;
        this.s3key = s3key;
        this.file = file;
    }

    public void setProgressListener(UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /** Uploads the file (blocking) and returns its URL. */
    public String start() {
        s3Client.setEndpoint(Constants.INSTANCE.getEndpoint() + "/s3");
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).disableChunkedEncoding().build());
        final long total = Math.max(1, file.length());
        final long[] sent = {0};
        PutObjectRequest request = new PutObjectRequest(s3bucketName, s3key, file)
                .withGeneralProgressListener(event -> {
                    sent[0] += event.getBytesTransferred();
                    if (progressListener != null) progressListener.progressChanged(event, sent[0], (int) (sent[0] * 100 / total));
                });
        // This is a single PUT of the whole file, where simpl3r's Uploader sends the file as a
        // multipart upload and can resume one that was interrupted.
        s3Client.putObject(request);
        return s3Client.getResourceUrl(s3bucketName, s3key);
    }
}

// Stand-in for Firebase Storage's StorageReference: a path in the in-memory FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.files.put(path, bytes.clone());
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot());
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try {
            return putBytes(Files.readAllBytes(new File(uri.getPath()).toPath()));
        } catch (Exception e) {
            return Tasks.forException(new FileNotFoundException(uri.toString()));
        }
    }

    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.files.containsKey(path)) {
                return Tasks.forException(new FileNotFoundException(path));
            }
        }
        return Tasks.forResult(Uri.parse(storage.host() + "/v0/o/" + Uri.encode(path) + "?alt=media"));
    }
}

// Stand-in for Firebase Storage's UploadTask; only its TaskSnapshot, the result of a finished upload, is used.
package com.google.firebase.storage;

public final class UploadTask {
    private UploadTask() {
    }

    public static class TaskSnapshot {
        private final StorageReference storage;
        private final long bytes;

        TaskSnapshot(StorageReference storage, long bytes) {
            this.storage = storage;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}

package com.rallazo.feature.nearby;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import contract.ResultContract;

public interface ActivityResultLauncherFactory {

    <I, O> ActivityResultLauncher<I> registerForActivityResult(ResultContract<I, O> contract, ActivityResultCallback<O> callback);
}

/*
 * Returns the fragment's argument bundle for NavArgsLazy to parse. It throws IllegalStateException
 * when no arguments were set, so reading the args of a fragment opened without them fails at once.
 */
package net.peltetix.multitools.providerstools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final public class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

  final Fragment fragment;

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Bundle invoke() {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
    return args;
  }
}

package net.peltetix.multitools.providerstools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import h7.a_2;

import i7.m_2;

/**
 * Supplies the fragment's arguments bundle, failing fast when none were set.
 */
final public class ArgumentsProvider extends m_2<Bundle> implements a_2<Bundle> {

  final Fragment fragment;

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Bundle b() {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // A missing bundle is treated as a programming error, not an empty set of arguments.
      throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
    return args;
  }
}

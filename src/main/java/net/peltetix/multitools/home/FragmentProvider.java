/*
 * Function that always returns the fragment given at construction; HomeFragment passes itself so
 * that the owner lazy resolves to that fragment.
 */
package net.peltetix.multitools.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final public class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

  final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Fragment invoke() {
    return fragment;
  }
}

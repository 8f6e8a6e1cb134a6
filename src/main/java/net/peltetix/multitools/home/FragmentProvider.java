package net.peltetix.multitools.home;

import androidx.fragment.app.Fragment;

import h7.a_2;

import i7.m_2;

/**
 * Supplies the fragment it was built with, as the root of the owner lookup chain.
 */
final public class FragmentProvider extends m_2<Fragment> implements a_2<Fragment> {

  final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Fragment b() {
    return fragment;
  }
}

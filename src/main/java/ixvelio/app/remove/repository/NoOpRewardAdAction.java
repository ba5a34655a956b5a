package ixvelio.app.remove.repository;

import fh.l_2;

import gh.j_2;

import ug.m_2;

/**
 * Reward-load callback that ignores the loaded ad; it keeps one shared instance.
 */
public final class NoOpRewardAdAction extends j_2 implements l_2 {
  public static final NoOpRewardAdAction INSTANCE = new NoOpRewardAdAction();

  public NoOpRewardAdAction() {
    super(1);
  }

  @Override
  public Object c(Object obj) {
    return m_2.a;
  }
}

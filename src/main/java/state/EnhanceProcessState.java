package state;

/** What an enhancement result was made for (enhance.EnhanceFactor: the whole image at a factor); results are cached under it. */
public interface EnhanceProcessState {
}

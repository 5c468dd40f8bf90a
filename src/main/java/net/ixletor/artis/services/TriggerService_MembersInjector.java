/*
 * Fills the eight dependency fields of an already constructed TriggerService: story DAO, beacon
 * manager, headphone listener, audio player, three buses and SharedPreferences. injectMembers
 * calls each provider once and hands the value to a matching static setter that writes the field
 * directly. Those fields therefore stay null from construction until injectMembers has run, and
 * any code in TriggerService that reads them before then sees null. The static setters are also
 * usable on their own to set one field without touching the others.
 */
package net.ixletor.artis.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.ixletor.artis.data.db.StoryDao;
import net.ixletor.artis.player.AudioPlayer;
import net.ixletor.artis.services.interactors.BleHeadPhoneListener;

import org.altbeacon.beacon.BeaconManager;

/**
 * Holds providers rather than values, so each injectMembers call asks every provider again and two
 * injected services may receive separate objects unless the bindings are scoped.
 */
public final class TriggerService_MembersInjector implements MembersInjector<TriggerService> {
  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<BleHeadPhoneListener> headPhoneListenerProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<TriggerBus> triggerBusProvider;

  private final Provider<SessionStateBus> sessionStateBusProvider;

  private final Provider<PhoneStateBus> phoneStateBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Keeps the providers without calling any of them, so no dependency is built until
   * injectMembers.
   */
  public TriggerService_MembersInjector(
      Provider<StoryDao> storyDaoProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<BleHeadPhoneListener> headPhoneListenerProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TriggerBus> triggerBusProvider,
      Provider<SessionStateBus> sessionStateBusProvider,
      Provider<PhoneStateBus> phoneStateBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.storyDaoProvider = storyDaoProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.headPhoneListenerProvider = headPhoneListenerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.triggerBusProvider = triggerBusProvider;
    this.sessionStateBusProvider = sessionStateBusProvider;
    this.phoneStateBusProvider = phoneStateBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Behaves like the constructor but is typed as MembersInjector, so callers depend only on the
   * interface.
   */
  public static MembersInjector<TriggerService> create(
      Provider<StoryDao> storyDaoProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<BleHeadPhoneListener> headPhoneListenerProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TriggerBus> triggerBusProvider,
      Provider<SessionStateBus> sessionStateBusProvider,
      Provider<PhoneStateBus> phoneStateBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggerService_MembersInjector(
        storyDaoProvider, beaconManagerProvider, headPhoneListenerProvider, audioPlayerProvider, triggerBusProvider, sessionStateBusProvider, phoneStateBusProvider, sharedPreferencesProvider);
  }

  /**
   * Fields are set in declaration order, StoryDao first and SharedPreferences last; if a provider
   * throws partway through, the fields before it are already set and the later ones stay unset.
   */
  @Override
  public void injectMembers(TriggerService instance) {
    injectStoryDao(instance, storyDaoProvider.get());
    injectBeaconManager(instance, beaconManagerProvider.get());
    injectHeadPhoneListener(instance, headPhoneListenerProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectTriggerBus(instance, triggerBusProvider.get());
    injectSessionStateBus(instance, sessionStateBusProvider.get());
    injectPhoneStateBus(instance, phoneStateBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so storyDao must be visible to this package and not private; the
   * same holds for every setter below.
   */
  public static void injectStoryDao(TriggerService instance, StoryDao storyDao) {
    instance.storyDao = storyDao;
  }

  /**
   * Any existing BeaconManager in the field is overwritten without being released or closed.
   */
  public static void injectBeaconManager(TriggerService instance, BeaconManager beaconManager) {
    instance.beaconManager = beaconManager;
  }

  public static void injectHeadPhoneListener(TriggerService instance,
      BleHeadPhoneListener headPhoneListener) {
    instance.headPhoneListener = headPhoneListener;
  }

  public static void injectAudioPlayer(TriggerService instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  public static void injectTriggerBus(TriggerService instance, TriggerBus triggerBus) {
    instance.triggerBus = triggerBus;
  }

  public static void injectSessionStateBus(TriggerService instance,
      SessionStateBus sessionStateBus) {
    instance.sessionStateBus = sessionStateBus;
  }

  public static void injectPhoneStateBus(TriggerService instance, PhoneStateBus phoneStateBus) {
    instance.phoneStateBus = phoneStateBus;
  }

  /**
   * Last field set by injectMembers, so it is non-null only once all seven earlier providers have
   * returned.
   */
  public static void injectSharedPreferences(TriggerService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

/*
 * Wraps each voice-room server call for a square chat in a suspending method whose answer is an
 * ip8 Result rather than a thrown exception. Every method has one shape: tell a fresh call from a
 * resumption, run the server call on the IO dispatcher with the client's mid as first argument,
 * turn any Exception into Result.Failure, and box the value in a new Result only on a pass that
 * did not resume. getIxleFenSpeakersForNonMember and getSquareInfoByChatMid also keep state on
 * their continuation across the suspension. The server and mid are fixed when KEY builds the
 * instance.
 */
package ixlefen;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import backend.AccountServer;
import backend.BackendServer;
import backend.VoiceRoomServer;
import component.ComponentKey;
import ip8.Result;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The client for the voice rooms of square chats. Each call is the state machine its continuation
 * class carries; its one suspension is the server call, made on the IO dispatcher. The caller gets
 * a Result: the value, or a Failure when the server refuses. A resumed value goes back bare, as the
 * continuation boxes it itself.
 */
public final class VoIPIxleFenRemoteClientImpl {
   /**
    * The factory ignores the context and reads BackendServer.get().voiceRooms and
    * AccountServer.MID once, so the instance keeps both for its lifetime.
    */
   public static final ComponentKey<VoIPIxleFenRemoteClientImpl> KEY = new ComponentKey<VoIPIxleFenRemoteClientImpl>() {
      @Override
      public VoIPIxleFenRemoteClientImpl create(Context context) {
         // Sign-in is not rebuilt: the client speaks for the account the app signs in with.
         return new VoIPIxleFenRemoteClientImpl(BackendServer.get().voiceRooms, AccountServer.MID);
      }
   };

   /**
    * Final: every call in this class goes to the server captured at construction.
    */
   private final VoiceRoomServer server;
   /** The account the client speaks for. */
   public final String mid;

   /**
    * Private, so outside this class an instance comes from KEY.
    */
   private VoIPIxleFenRemoteClientImpl(VoiceRoomServer server, String mid) {
      this.server = server;
      this.mid = mid;
   }

   /**
    * Calls server.cancelToSpeak for chatMid; success yields Unit.
    */
   public final Object cancelToSpeak(String chatMid, Continuation<? super Result<Unit>> continuation) {
      CancelToSpeakContinuation cont;
      // True only when the caller passed this method's own resumed continuation; it decides at the
      // end whether the value is boxed.
      boolean resumed = false;
      // The labeled block lets the resumption branch skip creating a new continuation.
      label: {
         if (continuation instanceof CancelToSpeakContinuation) {
            cont = (CancelToSpeakContinuation) continuation;
            // The top bit of label, Integer.MIN_VALUE, flags a resumption; removing it leaves the
            // step number, here 1.
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         // Any other continuation, including one of this type without the flag, is the caller's
         // and gets wrapped in a new state machine starting at label 0.
         cont = new CancelToSpeakContinuation(this, (ContinuationImpl) continuation);
      }
      // On resumption this is the outcome of the IO call; on a fresh pass it is the new
      // continuation's starting result.
      Object result = cont.result;
      // Collects either the call's success value or a Failure, and is what gets returned or boxed.
      Object value;
      try {
         switch (cont.label) {
            case 0:
               // Rethrows a failure carried in before any work starts, which the catch below turns
               // into a Failure.
               ResultKt.throwOnFailure(result);
               // Set before the call, so a resumption after suspension lands in case 1.
               cont.label = 1;
               // The lambda returns Unit, so the success value is Unit whatever the server method
               // returns.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.cancelToSpeak(mid, chatMid);
                  return Unit.INSTANCE;
               }, cont);
               // Suspended: the marker goes straight to the caller, and the method runs again from
               // case 1 when the IO call ends.
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  // Returned bare: the suspension marker must not be wrapped in a Result, or the
                  // caller would not see that the call suspended.
                  return result;
               }
               break;
            case 1:
               // A server exception delivered on resumption is rethrown here, inside the try, so
               // it also ends as a Failure.
               ResultKt.throwOnFailure(result);
               break;
            default:
               // Only labels 0 and 1 exist; any other label means resume came before the call had
               // started.
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         value = new Result.Failure(e);
      }
      // A pass that did not resume returns, for example, new Result(Unit.INSTANCE) or new
      // Result(Failure); a resumed pass returns the bare value.
      return resumed ? value : new Result<>(value);
   }

   /**
    * limit is a boxed Integer and reaches server.events unchanged, null included, together with
    * fromRevision.
    */
   public final Object fetchIxleFenEvents(String chatMid, Integer limit, long fromRevision, Continuation<? super Result<List<VoiceRoomServer.Event>>> continuation) {
      FetchIxleFenEventsContinuation cont;
      boolean resumed = false;
      label: {
         // Same resumption test as cancelToSpeak: own continuation type plus the flag bit.
         if (continuation instanceof FetchIxleFenEventsContinuation) {
            cont = (FetchIxleFenEventsContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         // A fresh pass gets its own continuation wrapping the caller's, whose label starts at 0.
         cont = new FetchIxleFenEventsContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               // Set to 1 before the IO call so a resumption goes to case 1.
               cont.label = 1;
               // Whatever server.events returns is the success value, passed on without copying.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.events(mid, chatMid, limit, fromRevision), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // A failure of events yields a Failure, so the Result's value is either the list or a
         // Failure.
         value = new Result.Failure(e);
      }
      // On a pass that did not resume, the list or Failure is wrapped in a new Result here.
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.ticket with chatMid and inviteeMid; its Long is the success value.
    */
   public final Object getIxleFenInvitationTicket(String chatMid, String inviteeMid, Continuation<? super Result<Long>> continuation) {
      GetIxleFenInvitationTicketContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof GetIxleFenInvitationTicketContinuation) {
            cont = (GetIxleFenInvitationTicketContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new GetIxleFenInvitationTicketContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.ticket(mid, chatMid, inviteeMid), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // A refused ticket request gives a Failure, so no Long reaches the caller in that case.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.invitationUrl for chatMid; its String is the success value.
    */
   public final Object getIxleFenInvitationUrl(String chatMid, Continuation<? super Result<String>> continuation) {
      GetIxleFenInvitationUrlContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof GetIxleFenInvitationUrlContinuation) {
            cont = (GetIxleFenInvitationUrlContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new GetIxleFenInvitationUrlContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.invitationUrl(mid, chatMid), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // A refused URL request gives a Failure instead of a String.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * ticket is a boxed Long and reaches the server unchanged, null included.
    */
   public final Object getIxleFenSpeakersForNonMember(String chatMid, Long ticket, Continuation<? super Result<List<String>>> continuation) {
      GetIxleFenSpeakersForNonMemberContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof GetIxleFenSpeakersForNonMemberContinuation) {
            cont = (GetIxleFenSpeakersForNonMemberContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         // A fresh pass allocates the continuation that will hold the speakers list.
         cont = new GetIxleFenSpeakersForNonMemberContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               // Created before the suspension and kept on the continuation, so case 1 finds the
               // same list after a resumption.
               cont.speakers = new ArrayList<>();
               cont.label = 1;
               // The server list is not handed on directly; it is copied into the continuation's
               // list below.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.speakersForNonMember(mid, chatMid, ticket), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         // Copies the server's speakers into the new ArrayList that becomes the success value; a
         // null server result makes addAll throw, which the catch turns into a Failure.
         cont.speakers.addAll((List) result);
         value = cont.speakers;
      } catch (Exception e) {
         // On failure the continuation's list is left behind and only the Failure is returned.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   public final Object getSquareInfoByChatMid(String chatMid, Continuation<? super Result<Pair<String, List<String>>>> continuation) {
      GetSquareInfoByChatMidContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof GetSquareInfoByChatMidContinuation) {
            cont = (GetSquareInfoByChatMidContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         // A fresh pass builds the continuation that will carry chatMid.
         cont = new GetSquareInfoByChatMidContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               // Stored before the suspension, because the pair built afterwards takes the chat
               // mid from the continuation.
               cont.chatMid = chatMid;
               cont.label = 1;
               // server.squareMembers gets the client's mid and chatMid; its result becomes the
               // pair's second part.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.squareMembers(mid, chatMid), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         // Pairs the requested chat mid with the server's member list, e.g. chat "c1" with members
         // ["m1", "m2"] gives Pair("c1", ["m1", "m2"]).
         value = new Pair<>(cont.chatMid, result);
      } catch (Exception e) {
         // On failure no pair is built; the Failure stands in its place.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.inviteToChangeRole with targetMid and role as given; role is not checked here,
    * and success yields Unit.
    */
   public final Object inviteToChangeRole(String chatMid, String targetMid, String role, Continuation<? super Result<Unit>> continuation) {
      InviteToChangeRoleContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof InviteToChangeRoleContinuation) {
            cont = (InviteToChangeRoleContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new InviteToChangeRoleContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               // The lambda discards whatever inviteToChangeRole returns and yields Unit.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.inviteToChangeRole(mid, chatMid, targetMid, role);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.inviteToListen for targetMid; success yields Unit.
    */
   public final Object inviteToListen(String chatMid, String targetMid, Continuation<? super Result<Unit>> continuation) {
      InviteToListenContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof InviteToListenContinuation) {
            cont = (InviteToListenContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new InviteToListenContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.inviteToListen(mid, chatMid, targetMid);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.inviteToSpeak for targetMid; success yields Unit.
    */
   public final Object inviteToSpeak(String chatMid, String targetMid, Continuation<? super Result<Unit>> continuation) {
      InviteToSpeakContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof InviteToSpeakContinuation) {
            cont = (InviteToSpeakContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new InviteToSpeakContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               // As in cancelToSpeak, the lambda returns Unit so the server method's return value
               // is not passed on.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.inviteToSpeak(mid, chatMid, targetMid);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * start and ticket reach server.join as given; the Long that join returns is the success value.
    */
   public final Object joinIxleFen(String chatMid, boolean start, long ticket, Continuation<? super Result<Long>> continuation) {
      JoinIxleFenContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof JoinIxleFenContinuation) {
            cont = (JoinIxleFenContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new JoinIxleFenContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.join(mid, chatMid, start, ticket), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // A refused join gives a Failure in place of the Long.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.kickOutNonMembers for chatMid; the list it returns is the success value.
    */
   public final Object kicOutNonMembers(String chatMid, Continuation<? super Result<List<String>>> continuation) {
      KicOutNonMembersContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof KicOutNonMembersContinuation) {
            cont = (KicOutNonMembersContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new KicOutNonMembersContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               // The returned list goes out as the success value without copying, unlike the
               // speakers list in getIxleFenSpeakersForNonMember.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.kickOutNonMembers(mid, chatMid), cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // A refused call gives a Failure in place of the list.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.kickOut for targetMid; success yields Unit.
    */
   public final Object kickOut(String chatMid, String targetMid, Continuation<? super Result<Unit>> continuation) {
      KickOutContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof KickOutContinuation) {
            cont = (KickOutContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new KickOutContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               // kickOut runs with the client's mid, chatMid and targetMid; its return is not
               // used.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.kickOut(mid, chatMid, targetMid);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * speakerMids reaches the server as the same list object, unchecked, so an empty list is still
    * sent.
    */
   public final Object rejectSpeakers(String chatMid, List<String> speakerMids, Continuation<? super Result<Unit>> continuation) {
      RejectSpeakersContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof RejectSpeakersContinuation) {
            cont = (RejectSpeakersContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new RejectSpeakersContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.rejectSpeakers(mid, chatMid, speakerMids);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // One Failure covers the whole list; nothing here tells which speaker was refused.
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.rejectToSpeak with inviterMid; success yields Unit.
    */
   public final Object rejectToSpeak(String chatMid, String inviterMid, Continuation<? super Result<Unit>> continuation) {
      RejectToSpeakContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof RejectToSpeakContinuation) {
            cont = (RejectToSpeakContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new RejectToSpeakContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               // The lambda yields Unit after rejectToSpeak, whatever that returns.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.rejectToSpeak(mid, chatMid, inviterMid);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         value = new Result.Failure(e);
      }
      return resumed ? value : new Result<>(value);
   }

   /**
    * Calls server.removeSubscription for chatMid; success yields Unit.
    */
   public final Object removeIxleFenSubscription(String chatMid, Continuation<? super Result<Unit>> continuation) {
      RemoveIxleFenSubscriptionContinuation cont;
      boolean resumed = false;
      label: {
         if (continuation instanceof RemoveIxleFenSubscriptionContinuation) {
            cont = (RemoveIxleFenSubscriptionContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
               cont.label -= Integer.MIN_VALUE;
               resumed = true;
               break label;
            }
         }
         cont = new RemoveIxleFenSubscriptionContinuation(this, (ContinuationImpl) continuation);
      }
      Object result = cont.result;
      Object value;
      try {
         switch (cont.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               cont.label = 1;
               // server.removeSubscription gets the client's mid and chatMid only.
               result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                  server.removeSubscription(mid, chatMid);
                  return Unit.INSTANCE;
               }, cont);
               if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         value = result;
      } catch (Exception e) {
         // As in every method here, a refused removal comes back as a Failure value, not a thrown
         // exception.
         value = new Result.Failure(e);
      }
      // Boxed only when this pass did not resume.
      return resumed ? value : new Result<>(value);
   }
}

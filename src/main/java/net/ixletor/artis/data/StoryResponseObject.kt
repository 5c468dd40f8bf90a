package net.ixletor.artis.data

/**
 * Class for an api response containing a story.
 *
 * @property story the story received in this object
 */
class StoryResponseObject (var story: Story) {

}
